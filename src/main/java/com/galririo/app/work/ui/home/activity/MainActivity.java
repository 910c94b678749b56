/*
 * Runs the home screen: five tab fragments sit in a ViewPager, and a RadioGroup of five buttons
 * picks the page. Each checked button id maps to a page index, and the pager jumps straight to
 * that page. Other screens can change the tab by posting a HomeTabIndexEvent on EventBus. The
 * handler checks the matching button, whose change listener then moves the pager. The activity
 * registers with EventBus in initView and unregisters in onDestroy. Leaving the app takes two back
 * presses within DELAY_TIME. Activity results are also passed on to the share API.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.events.HomeTabIndexEvent;
import com.galririo.app.work.ui.home.fragment.HomePage3Fragment;
import com.galririo.app.work.ui.home.fragment.Homepage1Fragment;
import com.galririo.app.work.ui.home.fragment.Homepage2Fragment;
import com.galririo.app.work.ui.home.fragment.Homepage4Fragment;
import com.galririo.app.work.ui.home.fragment.Homepage5Fragment;
import com.galririo.app.work.ui.home.presenter.MainPresenter;
import com.galririo.app.work.ui.home.view.MainView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView {
    /**
     * MainActivity_ViewBinding assigns these fields directly from the layout ids, so they must not
     * be private.
     */
    @BindView(R.id.vp_fragment)
    ViewPager mVpFragment;
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;
    @BindView(R.id.rb_0)
    RadioButton mRadio0;
    @BindView(R.id.rb_1)
    RadioButton mRadio1;
    @BindView(R.id.rb_2)
    RadioButton mRadio2;
    @BindView(R.id.rb_3)
    RadioButton mRadio3;
    @BindView(R.id.rb_4)
    RadioButton mRadio4;

    /**
     * The list order is the page index, and it must match the rb_0 to rb_4 order used by the tab
     * listener and by onMessageEvent.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private static final long DELAY_TIME = 1500L;// 两次按返回键退出应用的最大间隔

    /**
     * Starts this activity with a plain Intent and no extras; MyCardActivity calls it after
     * posting a tab event.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_main;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registration here is balanced by the unregister in onDestroy, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        initTabBar();
    }

    /**
     * Starts at 0, so the first back press always gives a gap far above DELAY_TIME and only shows
     * the warning.
     */
    long lastPressBackKeyTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms stores the time and warns. A press at 11200 ms gives 1200 <
        // 1500, so the app exits. A press at 12000 ms instead gives 2000, which warns again and
        // restarts the window.
        if ((currentTime - lastPressBackKeyTime) < DELAY_TIME) { // 双击退出应用
            super.onBackPressed();
        } else {
            lastPressBackKeyTime = currentTime;
            ToastHelper.warn("再按一次退出应用");
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }


    //    初始化tabBar
    private void initTabBar() {
        mFragments.add(new Homepage1Fragment());
        mFragments.add(new Homepage2Fragment());
        mFragments.add(new HomePage3Fragment());
        mFragments.add(new Homepage4Fragment());
        mFragments.add(new Homepage5Fragment());

        mVpFragment.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // Passing false to setCurrentItem jumps to the page without a scroll animation; any other
        // checked id leaves the page unchanged.
        mRgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_0:
                    mVpFragment.setCurrentItem(0, false);
                    break;
                case R.id.rb_1:
                    mVpFragment.setCurrentItem(1, false);
                    break;
                case R.id.rb_2:
                    mVpFragment.setCurrentItem(2, false);
                    break;
                case R.id.rb_3:
                    mVpFragment.setCurrentItem(3, false);
                    break;
                case R.id.rb_4:
                    mVpFragment.setCurrentItem(4, false);
                    break;
            }
        });
        // With five pages, a limit of 5 covers all four pages beside the current one, so no tab
        // fragment is torn down when switching tabs.
        mVpFragment.setOffscreenPageLimit(5);
        // This is called after the listener is set, so checking rb_0 fires the listener and
        // selects page 0.
        mRgTab.check(R.id.rb_0);//设置首页默认选中的

        changeImageSize();//改变tabBar的图标的大小
    }

    /**
     * 改变图片的大小 数组放的是 分别上面的图片按钮,切记按钮顺序不能错误，否则就是图标错乱(0,1,2,3...)
     * RadioButton*	mRadio0,	*mRadio1,	*mRadio2,	*mRadio3,	*mRadio4
     */
    private void changeImageSize() {
        // Each button must carry a top compound drawable, or top[1] is null. The array order only
        // has to cover all five buttons.
        RadioButton[] radioButton = {mRadio0, mRadio1, mRadio2, mRadio3, mRadio4};
        for (int i = 0; i < radioButton.length; i++) {
            Drawable[] top = radioButton[i].getCompoundDrawables();
            // Shrinks the icon to 3/5 of its minimum size with integer division; for example,
            // 50x40 becomes 30x24.
            Rect rect = new Rect(0, 0, top[1].getMinimumWidth() * 3 / 5, top[1].getMinimumHeight() * 3 / 5);
            top[1].setBounds(rect);
            // setCompoundDrawables uses the bounds set above as they are. Only the top slot is
            // kept, and the other three are set to null.
            radioButton[i].setCompoundDrawables(null, top[1], null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share API so it can complete its own callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because it touches views. Checking a button triggers the tab
     * listener, which moves the pager; an index outside 0 to 4 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeTabIndexEvent event) {
        switch (event.index) {
            case 0:
                mRgTab.check(R.id.rb_0);
                break;
            case 1:
                mRgTab.check(R.id.rb_1);
                break;
            case 2:
                mRgTab.check(R.id.rb_2);
                break;
            case 3:
                mRgTab.check(R.id.rb_3);
                break;
            case 4:
                mRgTab.check(R.id.rb_4);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
