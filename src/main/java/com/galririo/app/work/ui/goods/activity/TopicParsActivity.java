/*
 * Shows one topic's content and a pager holding one TopicParsFragment per list entry, where each
 * page has its own arrow and button that show or hide its analysis. onGetTopicDetail builds the
 * fragments, arrows, buttons and tab titles as parallel lists indexed by page. The header arrow
 * and the explanation text toggle every page at once through topicScroll. A page's own arrow or
 * button toggles only that page through arrowClick. setButtonAndArrowStyle shows only the selected
 * page's controls.
 */
package com.galririo.app.work.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.TopicDetailBean;
import com.galririo.app.common.utils.DensityUtils;
import com.galririo.app.work.ui.goods.Fragment.TopicParsFragment;
import com.galririo.app.work.ui.goods.presenter.TopicParsPresenter;
import com.galririo.app.work.ui.goods.view.TopicParsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicParsActivity extends BaseMvpActivity<TopicParsView, TopicParsPresenter> implements TopicParsView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_topic_scroll)
    ImageView mIvTopic;
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**点击知道题目左右滑动*/
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.topic_pars_tabs)
    TabLayout mParsTabs;
    @BindView(R.id.flArrowContainer)
    FrameLayout flArrowContainer;
    @BindView(R.id.llButtonContainer)
    LinearLayout llButtonContainer;
    @BindView(R.id.tvViewExplanation)
    TextView tvViewExplanation;
    /**
     * isExpanded holds the state set by the last topicScroll call; arrowClick does not change it.
     */
    private String id;
    private boolean isExpanded;
    int fromType;
    public static final int TYPE_FROM_QUESTION_LIBRARY = 1;
    public static final int TYPE_FROM_HISTORY_REAL_QUESTION = 2;
    /**
     * fragments, titles, arrows and buttons grow together in onGetTopicDetail, so index i in each
     * list refers to the same page.
     */
    List<TopicParsFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<ImageView> arrows;
    List<TextView> buttons;

    public static void start(Context context, String title, String id, int from) {

        Intent intent = new Intent(context, TopicParsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("fromType", from);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_topic_pars;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to TYPE_FROM_QUESTION_LIBRARY.
        fromType = getIntent().getIntExtra("fromType", TYPE_FROM_QUESTION_LIBRARY);
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        arrows = new ArrayList<ImageView>();
        buttons = new ArrayList<TextView>();
    }

    @OnClick(R.id.iv_topic_scroll)
    void topicScroll() {
        // The list is empty before any detail arrives or when the topic's list was empty; the
        // placeholder page is not stored here, so the toggle then does nothing.
        if (fragments.size() == 0) return;
        // One toggle drives every page together, with each page's own arrow and button. The
        // explanation button is hidden while the pages are expanded.
        isExpanded = !isExpanded;
        tvViewExplanation.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        // Example with three pages, toggled from collapsed: all three analyses become visible,
        // every arrow switches to the drop-down image, and the explanation text is hidden.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setAnalysisVisibility(isExpanded ? View.VISIBLE : View.GONE);
            mIvTopic.setImageResource(isExpanded ? R.mipmap.thedropdown : R.mipmap.pullup);
            arrows.get(i).setImageResource(isExpanded ? R.mipmap.thedropdown : R.mipmap.pullup);
        }
        // Re-applies the selected page's controls; its button hides whenever its analysis is now
        // visible.
        setButtonAndArrowStyle(viewPager.getCurrentItem());
    }

    @OnClick(R.id.tvViewExplanation)
    void tvViewExplanation() {
        // Runs the same toggle as the header arrow.
        topicScroll();
    }

    @Override
    protected void initData() {
        // Any value other than TYPE_FROM_QUESTION_LIBRARY uses the history request.
        if (fromType == TYPE_FROM_QUESTION_LIBRARY) {
            mPresenter.topic_detail(id);
        } else {
            mPresenter.topic_history_detail(id);
        }
    }

    @Override
    protected TopicParsPresenter createPresenter() {
        return new TopicParsPresenter();
    }

    @Override
    public void onGetTopicDetail(TopicDetailBean topicDetail) {

        // A null detail leaves the screen untouched; a null list still shows the content text, but
        // no pager adapter is set.
        if (topicDetail != null) {
            tvContent.setText(topicDetail.getContent());
            List<TopicDetailBean.ListBean> beans = topicDetail.getList();
            if (beans != null) {
                if (beans.isEmpty()) {
                    //标题不显示
                    mParsTabs.setVisibility(View.GONE);
                    // The single placeholder page receives -1 and no bean, and no arrows or
                    // buttons are made, so fragments stays empty.
                    viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), Collections.singletonList(TopicParsFragment.newInstance(-1, null))));
                } else {
                    int padding = DensityUtils.dp2px(this, 10);
                    for (int i = 0; i < beans.size(); i++) {
                        titles.add(String.valueOf(i + 1));
                        fragments.add(TopicParsFragment.newInstance(fromType, beans.get(i)));
                        /**设置收放箭头*/

                        ImageView arrowImage = new ImageView(this);
                        // The tag holds the page index that arrowClick reads back to pick the
                        // fragment, arrow and button.
                        arrowImage.setTag(i);
                        arrowImage.setImageResource(R.mipmap.pullup);
                        arrows.add(arrowImage);
                        arrowImage.setPadding(padding, padding, padding, padding);
                        arrowImage.setOnClickListener(v -> arrowClick(v));
                        flArrowContainer.addView(arrowImage);

                        //查看解析
                        TextView button = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_big_button, llButtonContainer, false);
                        // The button is inflated with the container as parent but not attached, so
                        // the container's layout params apply when it is added below.
                        button.setText("查看解析");
                        button.setTag(i);
                        button.setOnClickListener(v -> arrowClick(v));
                        buttons.add(button);
                        llButtonContainer.addView(button);
                    }


                    // Keeps the visible arrow and button matched to the selected page as the user
                    // swipes.
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int pageNumber) {
                            setButtonAndArrowStyle(pageNumber);

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
                    mParsTabs.setupWithViewPager(viewPager);
                    //设置viewpager显示的界面
                    viewPager.setOffscreenPageLimit(beans.size());
                    // The first page gets no page-selected event, so its controls are set up here
                    // directly; the offscreen limit set above keeps every page loaded across
                    // swipes.
                    setButtonAndArrowStyle(0);
                }
            }
        }
    }

    /** 设置 toggleButton 和 箭头的样式*/
    private void setButtonAndArrowStyle(int pageNumber) {
        // Example with pages 0 to 2 and page 1 selected: if page 1's analysis is hidden, only
        // arrow 1 and button 1 show; if it is visible, only arrow 1 shows.
        for (int i = 0; i < arrows.size(); i++) {
            ImageView arrow = arrows.get(i);
            arrow.setVisibility(pageNumber == i ? View.VISIBLE : View.GONE);
            TextView btn = buttons.get(i);
            btn.setVisibility(pageNumber == i ? (fragments.get(pageNumber).getAnalysisVisibility()==View.GONE?View.VISIBLE:View.GONE) : View.GONE);
        }
    }

    private void arrowClick(View view) {
        // The tag was stored as a boxed int when the page was built, so the cast unboxes it.
        int position = (int) view.getTag();
        TopicParsFragment fragment = fragments.get(position);
        // Flips only this page's analysis and matches its arrow image and button; other pages and
        // isExpanded stay as they are.
        boolean newVisible = fragment.getAnalysisVisibility() == View.GONE;
        fragment.setAnalysisVisibility(newVisible ? View.VISIBLE : View.GONE);
        arrows.get(position).setImageResource(newVisible ? R.mipmap.thedropdown : R.mipmap.pullup);
        buttons.get(position).setVisibility(newVisible ? View.GONE : View.VISIBLE);
    }

}
