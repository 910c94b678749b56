/*
 * Wires the views of HomePage3Fragment's layout into the fragment's fields and routes taps on nine
 * views to the fragment's handler methods, then undoes both in unbind. The constructor looks up
 * each view in source by resource id and casts it where the fragment holds a typed field. For
 * every view that gets a click listener, it also keeps its own reference in a ...View field,
 * because unbind must detach those listeners after the fragment's fields are already cleared. The
 * binding holds the fragment until unbind nulls it, so unbind may run only once per binding.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.common.widgets.ShadowLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind when the
 * fragment's view is torn down.
 */
public class HomePage3Fragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value marks the binding as
     * released and makes a second unbind throw.
     */
    private HomePage3Fragment target;

    /**
     * These views received click listeners and are kept so unbind can remove them.
     * llErrorQuestion, llFavoriteQuestion, llNoteQuestion and ivService have no field on the
     * fragment, so these references are the only handle to those four views.
     */
    private View tvObjTopicView;
    private View tvSubTopicView;
    private View llObjectiveHistoryRealExamView;
    private View llSubjectiveHistoryRealExamView;
    private View tvContinueDoExerciseView;
    private View llErrorQuestionView;
    private View llFavoriteQuestionView;
    private View llNoteQuestionView;
    private View ivServiceView;

    /**
     * Every lookup is required. If source lacks an id, or the view has another type than the
     * field, ButterKnife's Utils throws an IllegalStateException whose message carries the
     * description string, for example "field 'mObjTopic' and method 'objTopic'". A layout that
     * drops or retypes one of these views therefore fails here, not later with a null field.
     */
    public HomePage3Fragment_ViewBinding(final HomePage3Fragment target, View source) {
        this.target = target;

        target.mVBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mVBg'");
        // Reused for each clickable view: the raw lookup result is cast for the fragment field,
        // stored in the matching ...View field, and given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_obj_topic, "field 'mObjTopic' and method 'objTopic'");
        target.mObjTopic = Utils.castView(view, R.id.tv_obj_topic, "field 'mObjTopic'", TextView.class);
        tvObjTopicView = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the current
        // one has been handled, so a quick double tap calls objTopic once and does not open its
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.objTopic();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub_topic, "field 'mSubTopic' and method 'subTopic'");
        target.mSubTopic = Utils.castView(view, R.id.tv_sub_topic, "field 'mSubTopic'", TextView.class);
        tvSubTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subTopic();
            }
        });
        // The id and field names differ here: rv_h3_type feeds mRvObjTopic, and ll_is_gone below
        // feeds mLlObjectiveContent. Views found with findRequiredViewAsType get no click handler,
        // so no extra reference is kept for them.
        target.mRvObjTopic = Utils.findRequiredViewAsType(source, R.id.rv_h3_type, "field 'mRvObjTopic'", RecyclerView.class);
        target.slWeekContainer = Utils.findRequiredViewAsType(source, R.id.slWeekContainer, "field 'slWeekContainer'", ShadowLayout.class);
        target.mLlObjectiveContent = Utils.findRequiredViewAsType(source, R.id.ll_is_gone, "field 'mLlObjectiveContent'", LinearLayout.class);
        target.mRvSubTopic = Utils.findRequiredViewAsType(source, R.id.rv_sub_topic, "field 'mRvSubTopic'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
        target.tvObjectiveHistoryCount = Utils.findRequiredViewAsType(source, R.id.tvObjectiveHistoryCount, "field 'tvObjectiveHistoryCount'", TextView.class);
        target.tvSubjectiveHistoryCount = Utils.findRequiredViewAsType(source, R.id.tvSubjectiveHistoryCount, "field 'tvSubjectiveHistoryCount'", TextView.class);
        // The fragment has a field and a handler method of the same name,
        // llObjectiveHistoryRealExam. The field receives the cast LinearLayout, and the click
        // calls the method.
        view = Utils.findRequiredView(source, R.id.llObjectiveHistoryRealExam, "field 'llObjectiveHistoryRealExam' and method 'llObjectiveHistoryRealExam'");
        target.llObjectiveHistoryRealExam = Utils.castView(view, R.id.llObjectiveHistoryRealExam, "field 'llObjectiveHistoryRealExam'", LinearLayout.class);
        llObjectiveHistoryRealExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llObjectiveHistoryRealExam();
            }
        });
        view = Utils.findRequiredView(source, R.id.llSubjectiveHistoryRealExam, "field 'llSubjectiveHistoryRealExam' and method 'llSubjectiveHistoryRealExam'");
        target.llSubjectiveHistoryRealExam = Utils.castView(view, R.id.llSubjectiveHistoryRealExam, "field 'llSubjectiveHistoryRealExam'", LinearLayout.class);
        llSubjectiveHistoryRealExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llSubjectiveHistoryRealExam();
            }
        });
        target.tvDoQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvDoQuestionCount, "field 'tvDoQuestionCount'", TextView.class);
        target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tvCorrectRate, "field 'tvCorrectRate'", TextView.class);
        target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tvLearnTime, "field 'tvLearnTime'", TextView.class);
        target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tvTimeUnit, "field 'tvTimeUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvContinueDoExercise, "field 'tvContinueDoExercise' and method 'tvContinueDoExercise'");
        target.tvContinueDoExercise = Utils.castView(view, R.id.tvContinueDoExercise, "field 'tvContinueDoExercise'", TextView.class);
        tvContinueDoExerciseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvContinueDoExercise();
            }
        });
        target.tvContinueDoExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tvContinueDoExerciseTitle, "field 'tvContinueDoExerciseTitle'", TextView.class);
        target.tvExciseTitle = Utils.findRequiredViewAsType(source, R.id.tvExciseTitle, "field 'tvExciseTitle'", TextView.class);
        target.tvExciseTime = Utils.findRequiredViewAsType(source, R.id.tvExciseTime, "field 'tvExciseTime'", TextView.class);
        target.tvExciseTimes = Utils.findRequiredViewAsType(source, R.id.tvExciseTimes, "field 'tvExciseTimes'", TextView.class);
        target.tvErrorQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvErrorQuestionCount, "field 'tvErrorQuestionCount'", TextView.class);
        target.tvCollectQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvCollectQuestionCount, "field 'tvCollectQuestionCount'", TextView.class);
        target.tvNoteQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvNoteQuestionCount, "field 'tvNoteQuestionCount'", TextView.class);
        // Only a method is bound for this view. It is found without a cast, and its only reference
        // is llErrorQuestionView. The three lookups after it follow the same pattern.
        view = Utils.findRequiredView(source, R.id.llErrorQuestion, "method 'llErrorQuestion'");
        llErrorQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llErrorQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFavoriteQuestion, "method 'llFavoriteQuestion'");
        llFavoriteQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llFavoriteQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.llNoteQuestion, "method 'llNoteQuestion'");
        llNoteQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llNoteQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivService, "method 'ivService'");
        ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivService();
            }
        });
    }

    /**
     * Reverses the constructor in two passes: first the fragment's view fields, then the listeners
     * on the saved views.
     */
    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the fragment's fields can
        // still be nulled after the binding is marked released.
        HomePage3Fragment target = this.target;
        // A second call reaches this point because the first call already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to its views, so they do not outlive the layout through
        // the fragment. Code that reads these fields after unbind gets null.
        target.mVBg = null;
        target.mObjTopic = null;
        target.mSubTopic = null;
        target.mRvObjTopic = null;
        target.slWeekContainer = null;
        target.mLlObjectiveContent = null;
        target.mRvSubTopic = null;
        target.refreshLayout = null;
        target.stateLayout = null;
        target.tvObjectiveHistoryCount = null;
        target.tvSubjectiveHistoryCount = null;
        target.llObjectiveHistoryRealExam = null;
        target.llSubjectiveHistoryRealExam = null;
        target.tvDoQuestionCount = null;
        target.tvCorrectRate = null;
        target.tvLearnTime = null;
        target.tvTimeUnit = null;
        target.tvContinueDoExercise = null;
        target.tvContinueDoExerciseTitle = null;
        target.tvExciseTitle = null;
        target.tvExciseTime = null;
        target.tvExciseTimes = null;
        target.tvErrorQuestionCount = null;
        target.tvCollectQuestionCount = null;
        target.tvNoteQuestionCount = null;

        // Listeners are removed through the saved views, not through the fragment fields nulled
        // above. Each anonymous listener captures the fragment, so clearing it ends the view's
        // reference to the fragment.
        tvObjTopicView.setOnClickListener(null);
        tvObjTopicView = null;
        tvSubTopicView.setOnClickListener(null);
        tvSubTopicView = null;
        llObjectiveHistoryRealExamView.setOnClickListener(null);
        llObjectiveHistoryRealExamView = null;
        llSubjectiveHistoryRealExamView.setOnClickListener(null);
        llSubjectiveHistoryRealExamView = null;
        tvContinueDoExerciseView.setOnClickListener(null);
        tvContinueDoExerciseView = null;
        llErrorQuestionView.setOnClickListener(null);
        llErrorQuestionView = null;
        llFavoriteQuestionView.setOnClickListener(null);
        llFavoriteQuestionView = null;
        llNoteQuestionView.setOnClickListener(null);
        llNoteQuestionView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
    }
}
