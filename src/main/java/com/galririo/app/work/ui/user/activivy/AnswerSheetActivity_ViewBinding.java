/*
 * Connects AnswerSheetActivity to its layout. It looks up the nine title, grid and text views into
 * the activity's fields, and it sends clicks on examination_submit to examinationSubmit. The
 * lookups run in the constructor, so the content view must already be set when this object is
 * built. unbind clears the fields and the click listener and may run only once.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
    private AnswerSheetActivity target;

    /**
     * Kept so that unbind can detach the click listener installed on it.
     */
    private View examinationSubmitView;

    public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
        // Without an explicit root view, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or has another view type, naming the target field
        // in the message.
        target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tvSingle, "field 'tvSingle'", TextView.class);
        target.rvSingle = Utils.findRequiredViewAsType(source, R.id.rvSingle, "field 'rvSingle'", RecyclerView.class);
        target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tvMulti, "field 'tvMulti'", TextView.class);
        target.rvMulti = Utils.findRequiredViewAsType(source, R.id.rvMulti, "field 'rvMulti'", RecyclerView.class);
        target.tvUncertain = Utils.findRequiredViewAsType(source, R.id.tvUncertain, "field 'tvUncertain'", TextView.class);
        target.rvUncertain = Utils.findRequiredViewAsType(source, R.id.rvUncertain, "field 'rvUncertain'", RecyclerView.class);
        target.tvTimeString = Utils.findRequiredViewAsType(source, R.id.tvTimeString, "field 'tvTimeString'", TextView.class);
        target.tvQuestionCountInfo = Utils.findRequiredViewAsType(source, R.id.tvQuestionCountInfo, "field 'tvQuestionCountInfo'", TextView.class);
        target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tvPaperTitle, "field 'tvPaperTitle'", TextView.class);

        examinationSubmitView=Utils.findRequiredView(source, R.id.examination_submit, "method 'examinationSubmit'");

        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap cannot post the commit request twice.
        examinationSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.examinationSubmit();
            }
        });

    }

    @Override
    public void unbind() {
        AnswerSheetActivity target = this.target;
        // A second call throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSingle = null;
        target.rvSingle = null;
        target.tvMulti = null;
        target.rvMulti = null;
        target.tvUncertain = null;
        target.rvUncertain = null;
        target.tvTimeString = null;
        target.tvQuestionCountInfo = null;
        target.tvPaperTitle = null;

        // Removing the listener drops the reference its anonymous class holds to the activity.
        examinationSubmitView.setOnClickListener(null);
        examinationSubmitView=null;

    }
}
