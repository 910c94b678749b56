/*
 * Binds QuestionExerciseFragment's annotated fields to views found under a given root, wires three
 * views' clicks to its handler methods, and undoes all of it in unbind. The constructor assigns
 * every field in turn. The three clickable views are also held here so that unbind can remove
 * their listeners. Every lookup is required, so a layout that lacks one of these ids fails at bind
 * time with the description string naming the field and method. unbind may run once; a second call
 * throws.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class QuestionExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a second unbind call is detected.
   */
  private QuestionExerciseFragment target;

  /**
   * Held only so that unbind can detach the click listener. The fragment's own field for this view
   * is cleared separately.
   */
  private View ivAddToFavoriteView;

  private View tvEditNoteView;

  private View llAddNoteView;

  @UiThread
  public QuestionExerciseFragment_ViewBinding(final QuestionExerciseFragment target,
      View source) {
    this.target = target;

    target.tvSelectionMode = Utils.findRequiredViewAsType(source, R.id.tvSelectionMode, "field 'tvSelectionMode'", TextView.class);
    View view;
    // Found first as a plain View, so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.ivAddToFavorite, "field 'ivAddToFavorite' and method 'ivAddToFavorite'");
    target.ivAddToFavorite = Utils.castView(view, R.id.ivAddToFavorite, "field 'ivAddToFavorite'", ImageView.class);
    ivAddToFavoriteView = view;
    // ButterKnife's debouncing listener drops a click that follows another before the first has
    // been handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddToFavorite();
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llExplanationLayout = Utils.findRequiredViewAsType(source, R.id.llExplanationLayout, "field 'llExplanationLayout'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tvYourAnswer, "field 'tvYourAnswer'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tvUsedTime, "field 'tvUsedTime'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvEasyWrongItem = Utils.findRequiredViewAsType(source, R.id.tvEasyWrongItem, "field 'tvEasyWrongItem'", TextView.class);
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tvExplanation, "field 'tvExplanation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditNote, "field 'tvEditNote' and method 'tvEditNote'");
    target.tvEditNote = Utils.castView(view, R.id.tvEditNote, "field 'tvEditNote'", TextView.class);
    tvEditNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEditNote();
      }
    });
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tvNoteContent, "field 'tvNoteContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddNote, "field 'llAddNote' and method 'llAddNote'");
    target.llAddNote = Utils.castView(view, R.id.llAddNote, "field 'llAddNote'", LinearLayout.class);
    llAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAddNote();
      }
    });
    target.tvExamPoint = Utils.findRequiredViewAsType(source, R.id.tvExamPoint, "field 'tvExamPoint'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionExerciseFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after unbind. Any later use of
    // these fields in the fragment throws NullPointerException.
    target.tvSelectionMode = null;
    target.ivAddToFavorite = null;
    target.tvQuestion = null;
    target.recyclerView = null;
    target.llExplanationLayout = null;
    target.tvAnswer = null;
    target.tvYourAnswer = null;
    target.tvUsedTime = null;
    target.tvRate = null;
    target.tvEasyWrongItem = null;
    target.tvExplanation = null;
    target.tvEditNote = null;
    target.tvNoteContent = null;
    target.llAddNote = null;
    target.tvExamPoint = null;
    target.tvSource = null;

    // Removes the listeners so the views no longer reach the fragment through the anonymous
    // listener objects.
    ivAddToFavoriteView.setOnClickListener(null);
    ivAddToFavoriteView = null;
    tvEditNoteView.setOnClickListener(null);
    tvEditNoteView = null;
    llAddNoteView.setOnClickListener(null);
    llAddNoteView = null;
  }
}
