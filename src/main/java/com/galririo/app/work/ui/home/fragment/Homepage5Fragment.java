/*
 * Shows the signed-in user's header (nickname, avatar, daily sign-in button, message dot) and
 * answers share and survey requests that arrive over EventBus. Each onResume reads UserManager for
 * the header and asks the presenter for the recommend image URL and, when logged in, the user
 * index. Results come back through the view callbacks: onGetUserBean, onGetRecommendImageUrl,
 * onSignResult and onGetInvestigateBean. Two fields hold the shared state: recommendImageUrl,
 * where null means not fetched yet, and tempUserBean, which drives the sign button and dot. The
 * EventBus registration made in initView is released in onDestroy.
 */
package com.galririo.app.work.ui.home.fragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.InvestigateBean;
import com.galririo.app.common.model.beans.LoginUserBean;
import com.galririo.app.common.utils.LogUtil;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.ShareDialog;
import com.galririo.app.work.events.LogoutEvent;
import com.galririo.app.work.events.OpenInvestigateEvent;
import com.galririo.app.work.events.ShareEvent;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.activity.MyCenterActivity;
import com.galririo.app.work.ui.home.activity.MyResearchActivity;
import com.galririo.app.work.ui.home.activity.ResearchPlanActivity;
import com.galririo.app.work.ui.home.adapter.Homepage5Adapter;
import com.galririo.app.work.ui.home.presenter.Homepage5FragmentPresenter;
import com.galririo.app.work.ui.home.view.Homepage5FragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Homepage5Fragment extends BaseMvpFragment<Homepage5FragmentView, Homepage5FragmentPresenter>
        implements Homepage5FragmentView, OnRefreshListener {
    @BindView(R.id.rv_my_item)
    RecyclerView mRvMyItem;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivDailySign)
    ImageView ivDailySign;
    Homepage5Adapter homepage5Adapter;
    /**
     * Stays null until the presenter delivers a value. onResume and the share handler read null as
     * "fetch now", while an empty string counts as fetched but unusable.
     */
    String recommendImageUrl;

    /**
     * Holds the latest bean from userIndex. A logout sets it back to null, which enables the sign
     * button and hides the message dot.
     */
    private LoginUserBean tempUserBean;

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_homepage5;
    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister in onDestroy. The three @Subscribe
        // handlers below only receive events between those two calls.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        homepage5Adapter = new Homepage5Adapter(getContext());
        mRvMyItem.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
        mRvMyItem.setAdapter(homepage5Adapter);
    }

    @Override
    protected Homepage5FragmentPresenter createPresenter() {
        return new Homepage5FragmentPresenter();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isLogin = UserManager.instance().isLogin();
        LoginUserBean userBean = UserManager.instance().getUserBean();
        // When logged out, getNickname is never called, so the bean is only read once isLogin is
        // true.
        tvNickname.setText(isLogin ? userBean.getNickname() : "请先登录");

        if (isLogin) {
            Glide.with(getContext()).load(userBean.getAvatar()).into(ivAvatar);
        } else {
            Glide.with(getContext()).load(R.mipmap.coursemainphoto).into(ivAvatar);
        }

        // Skips the fetch once any value has arrived, even an empty one. While the value is still
        // null, each resume asks again. Pull-to-refresh fetches again no matter what.
        if (recommendImageUrl == null) getPresenter().getRecommendImageUrl();
        if (UserManager.instance().isLogin()) {
            // The user index result arrives in onGetUserBean, which refreshes the sign button and
            // the message dot.
            getPresenter().userIndex();
        }
    }

    @Override
    public void onGetUserBean(LoginUserBean bean) {
        this.tempUserBean = bean;
        updateSignAndDotDisplay();
    }

    /**
     * For example, is_sign 1 gives alpha 0.6 and a disabled button; any other value, or a null
     * bean, gives alpha 1 and an enabled button. The dot shows only when is_look is 0.
     */
    private void updateSignAndDotDisplay() {
        boolean signIn = tempUserBean != null && tempUserBean.is_sign == 1;
        ivDailySign.setAlpha(signIn ? 0.6f : 1f);
        ivDailySign.setEnabled(!signIn);
        boolean showMessageDot = tempUserBean != null && tempUserBean.is_look == 0;
        homepage5Adapter.setMessage(showMessageDot);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // Redraws every row when the page becomes visible again, so the adapter shows the
            // message flag set while the page was hidden.
            homepage5Adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ivDailySign)
    void ivDailySign() {
        UserManager.instance().doThingsWidthLogin(getContext(), () -> {
            // Runs through doThingsWidthLogin with the current context. When the sign-in succeeds,
            // the presenter calls onSignResult.
            getPresenter().sign();
        });
    }

    @Override
    public void onSignResult() {
        // Asks for the user index again so that is_sign comes back as 1 and the sign button dims
        // and disables itself.
        getPresenter().userIndex();
    }

    @OnClick(R.id.h5_my_center)
    void myCenter() {
        UserManager.instance().doThingsWidthLogin(getContext(), () -> {
            BaseActivity.startOtherActivity(getContext(), MyCenterActivity.class);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenInvestigateEvent event) {
        // The presenter's answer arrives in onGetInvestigateBean, which chooses the screen to
        // open.
        getPresenter().investigate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        tempUserBean = null;
        updateSignAndDotDisplay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent event) {
        // The first tap before the URL arrives only starts a fetch and shows a toast. The user has
        // to tap again once onGetRecommendImageUrl has stored the URL.
        if (recommendImageUrl == null) {
            getPresenter().getRecommendImageUrl();
            ToastHelper.normal("正在获取分享参数..");
            return;
        }
        if (TextUtils.isEmpty(recommendImageUrl)) {
            ToastHelper.normal("分享地址为空");
            return;
        }
        new ShareDialog.Builder(getContext()).setCallback((dialog, platform) -> {
            dialog.dismiss();
            // Only these three platforms send the image. Picking any other platform just closes
            // the dialog.
            if (platform.shareMedia == SHARE_MEDIA.QQ ||
                    platform.shareMedia == SHARE_MEDIA.WEIXIN ||
                    platform.shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                UMImage image = new UMImage(getContext(), recommendImageUrl);
                new ShareAction(getActivity()).withMedia(image).setPlatform(platform.shareMedia).share();
            }
        }).build().show();
    }

    @Override
    public void onGetRecommendImageUrl(String url) {
        this.recommendImageUrl = url;
        // Stores the value as delivered, empty or not. An empty value later stops sharing with a
        // toast.
        LogUtil.e(url);
    }

    @Override
    public void onGetInvestigateBean(InvestigateBean bean) {
        // If isOk is true, the survey list opens in MyResearchActivity. Otherwise the whole bean
        // goes to ResearchPlanActivity.
        if (bean.isOk()) {
            MyResearchActivity.start(getContext(), bean.getList());
        } else {
            ResearchPlanActivity.start(getContext(), bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ivMessage)
    void ivMessage() {
        ServiceHelper.go(getContext());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Ends the refresh animation at once instead of waiting for the fetch. The new URL
        // replaces the stored one when it arrives.
        refreshlayout.finishRefresh();
        getPresenter().getRecommendImageUrl();
    }
}
