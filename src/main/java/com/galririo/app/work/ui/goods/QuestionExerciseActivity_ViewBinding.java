/*
 * Binds the pager, the title and the two button views from the root into the activity. It wires
 * the two buttons to the activity's tvGoOn and tvCommit methods through debouncing click
 * listeners. The button views are kept in fields so unbind can detach their listeners. unbind also
 * nulls the activity's fields and throws on a second call. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class QuestionExerciseActivity_ViewBinding implements Unbinder {
  private QuestionExerciseActivity target;

  private View tvGoOnView;

  private View tvCommitView;

  public QuestionExerciseActivity_ViewBinding(QuestionExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionExerciseActivity_ViewBinding(final QuestionExerciseActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    // findRequiredView throws if the id is missing; the description names both the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tvGoOn, "field 'tvGoOn' and method 'tvGoOn'");
    target.tvGoOn = Utils.castView(view, R.id.tvGoOn, "field 'tvGoOn'", TextView.class);
    tvGoOnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap runs tvGoOn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGoOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'tvCommit'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Same debouncing for commit, so one fast double tap does not call fragment.commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommit();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPageTitle = null;
    target.tvGoOn = null;
    target.tvCommit = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    tvGoOnView.setOnClickListener(null);
    tvGoOnView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
