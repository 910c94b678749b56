/*
 * Wires the six text views of the law-detail header row into LawDetailAdapter.HeaderHolder, and
 * unbind drops those references again. The holder's constructor triggers this through
 * ButterKnife.bind.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class LawDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private LawDetailAdapter.HeaderHolder target;

  @UiThread
  public LawDetailAdapter$HeaderHolder_ViewBinding(LawDetailAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The department, document number, issue time, implementation time and summary views use the
    // generic ids tvText1 to tvText5. The field names, not the ids, say which label each view
    // carries, so any change to the ids must match the @BindView annotations in the holder.
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvDepartment'", TextView.class);
    target.tvDocNumber = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvDocNumber'", TextView.class);
    target.tvIssueTime = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvIssueTime'", TextView.class);
    target.tvImplementTime = Utils.findRequiredViewAsType(source, R.id.tvText4, "field 'tvImplementTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvText5, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawDetailAdapter.HeaderHolder target = this.target;
    // Clearing target first makes any later unbind call fail here instead of running the field
    // resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDepartment = null;
    target.tvDocNumber = null;
    target.tvIssueTime = null;
    target.tvImplementTime = null;
    target.tvContent = null;
  }
}
