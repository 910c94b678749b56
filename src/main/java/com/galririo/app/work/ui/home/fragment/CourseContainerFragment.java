/*
 * Two-page container for the user's courses: a video page and a documents page, switched by
 * swiping or by two text buttons. Both routes end in setCourseButtonStyle, which moves the pager
 * and restyles both buttons together. The fragment is subscribed to EventBus from attach to
 * detach. Each LearnPageRefreshEvent is forwarded to the page currently shown, through
 * onParentRefresh.
 */
package com.galririo.app.work.ui.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseFragment;
import com.galririo.app.work.events.LearnPageRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseContainerFragment extends BaseFragment {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_data)
    TextView tvData;
    /**
     * The index matches the pager position: 0 is the video page and 1 is the documents page. The
     * button handlers and onMessageEvent rely on this order.
     */
    List<MyCourseFragment> fragments= new ArrayList<>() ;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The subscription lasts from onAttach to onDetach, so events keep arriving while the view
        // is destroyed but the fragment is still attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view keeps the two pages, which the child fragment manager still holds.
        if (fragments.isEmpty()) {
            fragments.add(MyCourseFragment.newInstance(MyCourseFragment.TYPE_VIDEO));
            fragments.add(MyCourseFragment.newInstance(MyCourseFragment.TYPE_DOCS));
        }

        // A new adapter is made for each new view, over the same page list.
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getChildFragmentManager(), fragments));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setCourseButtonStyle calls setCurrentItem with the position that was just
                // selected, which does not select a new page.
                setCourseButtonStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.tv_video)
    void goVideo(){
        // If the page changes, onPageSelected runs setCourseButtonStyle again with the same
        // position, giving the same styling.
        setCourseButtonStyle(0);
    }

    @OnClick(R.id.tv_data)
    void goData(){
        setCourseButtonStyle(1);
    }

    private void setCourseButtonStyle(int position) {
        viewPager.setCurrentItem(position);
        // Any position other than 0 counts as the documents page. With 1, the documents button
        // gets white text, a blue background and a white icon, and the video button gets gray
        // text, a gray background and a black icon.
        if (position == 0) {
            setTagTextStyle(tvVideo, Color.WHITE,
                    R.drawable.shape_btn_blue_2, R.mipmap.videocourse);
            setTagTextStyle(tvData, 0xff666666,
                    R.drawable.shape_btn_gray_2, R.mipmap.coursematerials);
        } else {
            setTagTextStyle(tvData, Color.WHITE,
                    R.drawable.shape_btn_blue_2, R.mipmap.coursematerials_white);
            setTagTextStyle(tvVideo, 0xff666666,
                    R.drawable.shape_btn_gray_2, R.mipmap.videocourse_black);
        }
    }

    private void setTagTextStyle(TextView textView, int textColor,
                                 int bgResource, int imgResource) {
        textView.setTextColor(textColor);
        textView.setBackgroundResource(bgResource);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), imgResource);
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // minimum size first. getActivity() must be non-null here, which needs the fragment to be
        // attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LearnPageRefreshEvent event) {
        // Guards against events that arrive before any page has been created.
        if(fragments.size()==0){return;}
        fragments.get(viewPager.getCurrentItem()).onParentRefresh();
    }
    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_course_container;
    }
}
