/*
 * Connects a PublishProblemActivity to its layout: the constructor fills mRvMyType and etContent
 * from views found by id under the root and sends taps on tvPost to target.tvPost(). unbind()
 * undoes each of these.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class PublishProblemActivity_ViewBinding implements Unbinder {
  private PublishProblemActivity target;

  private View tvPostView;

  public PublishProblemActivity_ViewBinding(PublishProblemActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishProblemActivity_ViewBinding(final PublishProblemActivity target, View source) {
    this.target = target;

    View view;
    target.mRvMyType = Utils.findRequiredViewAsType(source, R.id.rv_my_type, "field 'mRvMyType'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPost, "method 'tvPost'");
    tvPostView = view;
    // Clicks pass through a debouncing listener, so a quick repeat tap is dropped rather than
    // running tvPost() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPost();
      }
    });
  }

  @Override
  public void unbind() {
    PublishProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mRvMyType = null;
    target.etContent = null;

    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
