/*
 * Connects a TopicParsActivity to the views in its layout. The constructors look up each required
 * view by id, cast it and store it in the activity's fields. They also attach debounced click
 * listeners that call topicScroll and tvViewExplanation. The two clicked views are kept here as
 * well, so unbind can detach their listeners. unbind may run only once, and it leaves the
 * activity's view fields null.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;

public class TopicParsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private TopicParsActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View ivTopicScrollView;

  private View tvViewExplanationView;

  @UiThread
  public TopicParsActivity_ViewBinding(TopicParsActivity target) {
    // Searches the window's decor view, so this constructor finds views only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicParsActivity_ViewBinding(final TopicParsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail at once with the quoted description if the id is absent
    // or the view has another type, rather than leaving a null field.
    target.mParsTabs = Utils.findRequiredViewAsType(source, R.id.topic_pars_tabs, "field 'mParsTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, so the same view is cast and
    // listened to.
    view = Utils.findRequiredView(source, R.id.iv_topic_scroll, "field 'mIvTopic' and method 'topicScroll'");
    target.mIvTopic = Utils.castView(view, R.id.iv_topic_scroll, "field 'mIvTopic'", ImageView.class);
    ivTopicScrollView = view;
    // The debounced listener drops repeat taps that arrive before the previous click has been
    // handled, so a double tap does not run topicScroll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicScroll();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvViewExplanation, "field 'tvViewExplanation' and method 'tvViewExplanation'");
    target.tvViewExplanation = Utils.castView(view, R.id.tvViewExplanation, "field 'tvViewExplanation'", TextView.class);
    tvViewExplanationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvViewExplanation();
      }
    });
    target.flArrowContainer = Utils.findRequiredViewAsType(source, R.id.flArrowContainer, "field 'flArrowContainer'", FrameLayout.class);
    target.llButtonContainer = Utils.findRequiredViewAsType(source, R.id.llButtonContainer, "field 'llButtonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicParsActivity target = this.target;
    // A second call throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParsTabs = null;
    target.viewPager = null;
    target.mIvTopic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvViewExplanation = null;
    target.flArrowContainer = null;
    target.llButtonContainer = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    ivTopicScrollView.setOnClickListener(null);
    ivTopicScrollView = null;
    tvViewExplanationView.setOnClickListener(null);
    tvViewExplanationView = null;
  }
}
