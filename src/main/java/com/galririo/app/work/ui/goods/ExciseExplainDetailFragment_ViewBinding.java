/*
 * Connects the detail fragment's annotated fields to views in its inflated layout and routes two
 * clicks to it. The constructor looks up each view by id, casts it to the field's type and stores
 * it on the fragment. The edit-note link and the add-note row also get click listeners that call
 * the fragment's tvEditNote and llAddNote methods. unbind reverses this: it clears every field and
 * both listeners and drops its fragment reference, so it may run only once.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ExciseExplainDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null in unbind, which is how a second unbind is
     * detected.
     */
    private ExciseExplainDetailFragment target;

    /**
     * Kept only so that unbind can remove the listeners after the fragment's own fields have been
     * cleared.
     */
    private View tvEditNoteView;
    private View llAddNoteView;

    @UiThread
    public ExciseExplainDetailFragment_ViewBinding(final ExciseExplainDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent from the layout or the view has a
        // different class, so the layout must contain every bound id; the quoted text names the
        // field in that error.
        target.tvSelectionMode = Utils.findRequiredViewAsType(source, R.id.tvSelectionMode, "field 'tvSelectionMode'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llExplanationLayout = Utils.findRequiredViewAsType(source, R.id.llExplanationLayout, "field 'llExplanationLayout'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tvYourAnswer, "field 'tvYourAnswer'", TextView.class);
        target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tvUsedTime, "field 'tvUsedTime'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.tvEasyWrongItem = Utils.findRequiredViewAsType(source, R.id.tvEasyWrongItem, "field 'tvEasyWrongItem'", TextView.class);
        target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tvExplanation, "field 'tvExplanation'", TextView.class);
        // Looked up as a plain View first because the same view is both stored in a field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tvEditNote, "field 'tvEditNote' and method 'tvEditNote'");
        target.tvEditNote = Utils.castView(view, R.id.tvEditNote, "field 'tvEditNote'", TextView.class);
        tvEditNoteView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // handling has been posted back, which limits rapid double taps on the note link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tvEditNote();
            }
        });
        target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tvNoteContent, "field 'tvNoteContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAddNote, "field 'llAddNote' and method 'llAddNote'");
        target.llAddNote = Utils.castView(view, R.id.llAddNote, "field 'llAddNote'", LinearLayout.class);
        llAddNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.llAddNote();
            }
        });
        target.tvExamPoint = Utils.findRequiredViewAsType(source, R.id.tvExamPoint, "field 'tvExamPoint'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.llNoteTitleContainer = Utils.findRequiredViewAsType(source, R.id.llNoteTitleContainer, "field 'llNoteTitleContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExciseExplainDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.tvSelectionMode = null;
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
        target.llNoteTitleContainer = null;

        // Listeners are removed through the views stored here, because the fragment's fields were
        // set to null just above.
        tvEditNoteView.setOnClickListener(null);
        tvEditNoteView = null;
        llAddNoteView.setOnClickListener(null);
        llAddNoteView = null;
    }
}
