/*
 * Shows the first home page: a banner carousel, a flipping bulletin strip, a course grid, a
 * horizontal row of interpretation articles, law categories, research items, poster images and an
 * activity entry. initView gives each adapter an empty list that the fragment keeps. lazyLoadData,
 * the state layout's try-again action and pull-to-refresh all ask the presenter for home data, and
 * onGetHomeDataSucceed refills those same lists in place. Tapping an interpretation item stores it
 * and requests its article URL; onGetArticleUrl then opens the article. A timeout or missing
 * network shows the error layout and stops the refresh header.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.base.NoScrollGridLayoutManager;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.ArticleUrlBean;
import com.galririo.app.common.model.beans.home.HomeBean;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.common.widgets.MyWebViewActivity;
import com.galririo.app.work.ui.goods.activity.CourseDetailsActivity;
import com.galririo.app.work.ui.goods.activity.InterpretationListActivity;
import com.galririo.app.work.ui.home.activity.LawRegtlationActivity;
import com.galririo.app.work.ui.home.activity.SimulatorTestActivity;
import com.galririo.app.work.ui.home.adapter.BannerImageAdapter;
import com.galririo.app.work.ui.home.adapter.CourseAdapter;
import com.galririo.app.work.ui.home.adapter.InterpretationAdapter;
import com.galririo.app.work.ui.home.adapter.LawAdapter;
import com.galririo.app.work.ui.home.adapter.ResearchAdapter;
import com.galririo.app.work.ui.home.match.MatchListActivity;
import com.galririo.app.work.ui.home.presenter.Homepage1FragmentPresenter;
import com.galririo.app.work.ui.home.view.Homepage1View;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own Homepage1View, so the presenter delivers results to the callbacks below, and
 * as the OnRefreshListener of refreshLayout.
 */
public class Homepage1Fragment extends BaseMvpFragment<Homepage1View, Homepage1FragmentPresenter> implements Homepage1View, OnRefreshListener {
    @BindView(R.id.home_banner)
    Banner mBanner;
    @BindView(R.id.circleindicator)
    CircleIndicator mIndicator;
    @BindView(R.id.flipper)
    ViewFlipper mFlipper;
    @BindView(R.id.rvCourse)
    RecyclerView mRvCourse;
    @BindView(R.id.rv_Interpretation)
    RecyclerView mRvInterPretation;
    @BindView(R.id.rv_law)
    RecyclerView mRvLaw;
    @BindView(R.id.rv_research)
    RecyclerView mRvResearch;
    @BindView(R.id.ivMatch)
    ImageView ivMatch;
    @BindView(R.id.ivActivityImage)
    ImageView ivActivityImage;
    @BindView(R.id.llActivityContainer)
    LinearLayout llActivityContainer;
    @BindView(R.id.h1_simlator)
    ImageView ivSimExamPoster;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    @BindView(R.id.h1_law_more)
    TextView tvLawCount;

    /**
     * The adapter lists are created once in initView and handed to their adapters. They must be
     * cleared and refilled, never reassigned, or the adapters would keep showing the old list.
     */
    List<HomeBean.BannerBean> bannerList;
    private BannerImageAdapter bannerAdapter;
    /**
     * Unlike the adapter lists, this one is replaced by the response's list on each load. Only the
     * flipper's views are built from it.
     */
    private List<HomeBean.BulletinBean> bulletinList;
    private CourseAdapter courseAdapter;
    private List<HomeBean.MenusBean> courseList;
    List<HomeBean.UnscrambleBean> unscrambleList;
    private InterpretationAdapter unscrambleAdapter;

    List<HomeBean.LawsBean.ListBean> lawTypeList;
    private LawAdapter lawTypeAdapter;

    /**
     * First entry of the response's activity list. It stays null until a response with a non-empty
     * list arrives, which is why llActivityContainer checks it.
     */
    private HomeBean.ActivityBean activityBean;
    /**
     * Item last tapped in the interpretation row. onGetArticleUrl reads its title and id; a second
     * tap before the URL arrives overwrites it.
     */
    private HomeBean.UnscrambleBean clickedBean;

    @Override
    protected int setLayoutResource() {
        return R.layout.homepage1_fragment;
    }

    @Override
    protected void initView() {
        // Try-again goes through lazyLoadData, so the loading layout is shown again before the new
        // request.
        stateLayout.setOnTryAgainListener(this::lazyLoadData);
        refreshLayout.setOnRefreshListener(this);

        bannerList = new ArrayList<>();
        bannerAdapter = new BannerImageAdapter(bannerList, getContext());
        mBanner.setAdapter(bannerAdapter);
        // position indexes bannerList, the same list the adapter shows. A link banner opens its
        // link in the web view, titled with the banner name. A product banner passes the same link
        // value to CourseDetailsActivity. A banner that is neither does nothing.
        mBanner.setOnBannerListener((data, position) -> {
            HomeBean.BannerBean bannerBean = bannerList.get(position);
            if (bannerBean.isLink()) {
                MyWebViewActivity.startMyWebViewActivity(getContext(), bannerBean.getName(), bannerBean.getLink(), false);
            } else if (bannerBean.isProduct()) {
                CourseDetailsActivity.start(getContext(), bannerBean.getLink());
            }
        });
        // false keeps the CircleIndicator in its place in the layout instead of attaching it
        // inside the banner.
        mBanner.setIndicator(mIndicator, false);
        mBanner.setIndicatorSelectedColorRes(R.color.colorBannerSelect);
        mBanner.setIndicatorNormalColorRes(R.color.colorBannerNoSelect);

        courseList = new ArrayList<>();
        // Course menus are laid out three per row.
        mRvCourse.setLayoutManager(new NoScrollGridLayoutManager(getContext(), 3));
        courseAdapter = new CourseAdapter(getContext(), courseList);
        mRvCourse.setAdapter(courseAdapter);

        unscrambleList = new ArrayList<>();
        mRvInterPretation.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        unscrambleAdapter = new InterpretationAdapter(getContext(), unscrambleList);
        // The article URL is not part of the item. It is requested on tap, and the answer arrives
        // in onGetArticleUrl.
        unscrambleAdapter.setOnItemClickListener((position, unscrambleBean) -> {
            clickedBean = unscrambleBean;
            getPresenter().getArticleDetails(unscrambleBean.getId());
        });
        mRvInterPretation.setAdapter(unscrambleAdapter);

        lawTypeList = new ArrayList<>();
        mRvLaw.setLayoutManager(new NoScrollLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        lawTypeAdapter = new LawAdapter(getContext(), lawTypeList);
        mRvLaw.setAdapter(lawTypeAdapter);


        mRvResearch.setLayoutManager(new NoScrollLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ResearchAdapter researchAdapter = new ResearchAdapter(getContext());
        mRvResearch.setAdapter(researchAdapter);
    }

    @OnClick(R.id.ivService)
    void ivService() {
        ServiceHelper.go(getContext());
    }

    @OnClick(R.id.more_read)
    void moreRead() {
        BaseActivity.startOtherActivity(getContext(), InterpretationListActivity.class);
    }

    @OnClick(R.id.h1_law_more)
    void lawMore() {
        BaseActivity.startOtherActivity(getContext(), LawRegtlationActivity.class);
    }

    @OnClick(R.id.h1_simlator)
    void goSimulator() {
        BaseActivity.startOtherActivity(getContext(), SimulatorTestActivity.class);
    }

    @OnClick(R.id.ivMatch)
    void ivMatch() {
        MatchListActivity.start(getContext());
    }

    /**
     * Does nothing until a home response has supplied an activity.
     */
    @OnClick(R.id.llActivityContainer)
    void llActivityContainer() {
        if (activityBean != null) {
            MyWebViewActivity.startMyWebViewActivity(getContext(), activityBean.getName(), activityBean.getUrl(), false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Homepage1FragmentPresenter createPresenter() {
        return new Homepage1FragmentPresenter();
    }

    @Override
    protected void lazyLoadData() {
        // The loading layout is shown only on this path. Pull-to-refresh calls getHomeData
        // directly, so the current content stays visible under the refresh header.
        stateLayout.showLoadingLayout();
        getHomeData();
    }

    private void getHomeData() {
        getPresenter().getHomeData();
    }

    @Override
    public void onGetHomeDataSucceed(HomeBean homeBean) {
        // Runs for the first load and for refreshes alike: it ends any pull-to-refresh and
        // switches to content before filling the sections.
        finishRefreshLayout();
        stateLayout.showContentLayout();

        //试卷模拟
        Glide.with(getContext()).load(homeBean.getPapers()).into(ivSimExamPoster);
        //比赛模拟
        Glide.with(getContext()).load(homeBean.mock).into(ivMatch);

        // Each section is updated only when the response includes it; a missing section keeps what
        // the previous load showed.
        List<HomeBean.BannerBean> banner = homeBean.getBanner();
        if (banner != null) {
            bannerList.clear();
            bannerList.addAll(banner);
            bannerAdapter.notifyDataSetChanged();
        }

        List<HomeBean.BulletinBean> bulletin = homeBean.getBulletin();
        if (bulletin != null) {
            bulletinList = bulletin;
            // Removing the old views first keeps a refresh from adding a second copy of every
            // bulletin. Each title gets its own inflated layout_view, tagged with its index.
            mFlipper.removeAllViews();
            for (int i = 0; i < bulletin.size(); i++) {
                View view = View.inflate(getContext(), R.layout.layout_view, null);
                TextView tvView = view.findViewById(R.id.tv_view);
                String title = bulletinList.get(i).getTitle();
                tvView.setText(title);

                //设置条目的点击事件
                tvView.setTag(i);
                tvView.setOnClickListener(v -> {
                    int position = (Integer) v.getTag();
                });

                mFlipper.addView(view);
            }
        }

        List<HomeBean.MenusBean> menus = homeBean.getMenus();
        if (menus != null) {
            courseList.clear();
            courseList.addAll(menus);
            courseAdapter.notifyDataSetChanged();
        }

        List<HomeBean.ActivityBean> activity = homeBean.getActivity();
        // Only the first activity is used. An empty or missing list keeps the previous activity
        // and its image.
        if (activity != null && activity.size() > 0) {
            activityBean = activity.get(0);
            Glide.with(getContext()).load(activityBean.getPic()).into(ivActivityImage);
        }

        List<HomeBean.UnscrambleBean> unscramble = homeBean.getUnscramble();
        // Unlike banners and menus, an empty list is ignored here too, so the row keeps the
        // previous articles.
        if (unscramble != null && unscramble.size() > 0) {
            unscrambleList.clear();
            unscrambleList.addAll(unscramble);
            unscrambleAdapter.notifyDataSetChanged();
        }

        HomeBean.LawsBean laws = homeBean.getLaws();
        if (laws != null) {
            // The count text is set whenever laws is present, even if its list is null. For
            // example, a count of 12 shows 12 followed by the fixed suffix while the earlier
            // categories stay.
            tvLawCount.setText(String.format("%s条", laws.getCount()));
            List<HomeBean.LawsBean.ListBean> list = laws.getList();
            if (list != null) {
                lawTypeList.clear();
                lawTypeList.addAll(list);
                lawTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetArticleUrl(ArticleUrlBean articleUrlBean) {
        // Depends on clickedBean, set by the tap handler in initView. The URL comes from this
        // response, while the title and id come from the tapped item.
        MyWebViewActivity.viewArticle(getContext(), clickedBean.getTitle(), articleUrlBean.getUrl(), clickedBean.getId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Skips the loading layout, so existing content stays on screen until the response
        // replaces it.
        getHomeData();
    }

    @Override
    public void onNetworkTimeout() {
        // Both failure callbacks end in the error layout, whose try-again action calls
        // lazyLoadData.
        stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    @Override
    public void onNoNetwork() {
        stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    private void finishRefreshLayout() {
        // Called after success and after both failures, so the header never keeps spinning.
        // finishRefresh returns the layout, which allows the chained finishLoadMore.
        refreshLayout.finishRefresh().finishLoadMore();
    }
}
