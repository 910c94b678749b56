/*
 * Binds viewPager in a ResearchPlanActivity to the R.id.viewPager view and sends debounced taps on
 * research_submit to researchSubmit(). unbind() clears the field and the listener, and a second
 * call throws.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ResearchPlanActivity_ViewBinding implements Unbinder {
  private ResearchPlanActivity target;

  private View researchSubmitView;

  public ResearchPlanActivity_ViewBinding(ResearchPlanActivity target) {
    // The decor view covers the whole window, so the lookups below reach every view of the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResearchPlanActivity_ViewBinding(final ResearchPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type,
    // rather than leaving viewPager null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.research_submit, "method 'researchSubmit'");
    researchSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.researchSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ResearchPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    researchSubmitView.setOnClickListener(null);
    researchSubmitView = null;
  }
}
