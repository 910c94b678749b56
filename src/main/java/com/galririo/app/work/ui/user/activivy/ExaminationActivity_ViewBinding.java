/*
 * Connects ExaminationActivity's annotated fields and click handlers to the views in its layout,
 * and clears them again in unbind.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  private View examinationSubmitView;

  private View ivPreviousView;

  private View ivNextView;

  private View answerSheetView;

  /**
   * Looks the views up in the activity's window decor view.
   */
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with that id is missing, so layout and field ids must
    // match.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.examination_submit, "method 'examinationSubmit'");
    examinationSubmitView = view;
    // The debouncing listener drops a click that comes right after another, which keeps submit or
    // page buttons from firing twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examinationSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrevious, "method 'ivPrevious'");
    ivPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "method 'ivNext'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sheet, "method 'answerSheet'");
    answerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerSheet();
      }
    });
  }

  /**
   * Can run only once; a second call throws because target was already set to null. It nulls the
   * fields and detaches every click listener.
   */
  @Override
  public void unbind() {
    ExaminationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.tvTitleBarTitle = null;

    examinationSubmitView.setOnClickListener(null);
    examinationSubmitView = null;
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    answerSheetView.setOnClickListener(null);
    answerSheetView = null;
  }
}
