/*
 * Binds QuestionExerciseResultActivity's six view fields and the click handlers of its two
 * explanation rows, and clears them again in unbind. Unlike the fields, the two clickable rows are
 * not stored on the activity; they are kept here only so their listeners can be dropped. unbind
 * runs once, and a second call throws IllegalStateException.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class QuestionExerciseResultActivity_ViewBinding implements Unbinder {
  private QuestionExerciseResultActivity target;

  private View llAllQuestionExplanationView;

  private View llErrorQuestionExplanationView;

  @UiThread
  public QuestionExerciseResultActivity_ViewBinding(
      QuestionExerciseResultActivity target) {
    // For an activity the root is its window's decor view, so every id is looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionExerciseResultActivity_ViewBinding(
      final QuestionExerciseResultActivity target, View source) {
    this.target = target;

    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tvCorrectRate, "field 'tvCorrectRate'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvCourseTitle, "field 'tvCourseTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    View view;
    // Looked up only for its click; the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.llAllQuestionExplanation, "method 'llAllQuestionExplanation'");
    llAllQuestionExplanationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAllQuestionExplanation();
      }
    });
    view = Utils.findRequiredView(source, R.id.llErrorQuestionExplanation, "method 'llErrorQuestionExplanation'");
    llErrorQuestionExplanationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llErrorQuestionExplanation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionExerciseResultActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.recyclerView = null;
    target.tvQuestionCount = null;
    target.tvCorrectRate = null;
    target.tvCourseTitle = null;
    target.tvTime = null;

    // Detaches the handlers so the rows no longer call into the activity after unbind.
    llAllQuestionExplanationView.setOnClickListener(null);
    llAllQuestionExplanationView = null;
    llErrorQuestionExplanationView.setOnClickListener(null);
    llErrorQuestionExplanationView = null;
  }
}
