/*
 * Binds the fields of a TopicParsFragment to views found in the source view and connects three
 * clickable views to its showPars, editContent and llAdd methods. The clickable views are also
 * kept in fields so that unbind can remove their listeners. Unbinding nulls every bound field and
 * may run only once.
 */
package com.galririo.app.work.ui.goods.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class TopicParsFragment_ViewBinding implements Unbinder {
  private TopicParsFragment target;

  /**
   * Kept only so that unbind can remove the click listener and drop the reference.
   */
  private View tvSelectParsView;

  private View tvEditView;

  private View llAddView;

  @UiThread
  public TopicParsFragment_ViewBinding(final TopicParsFragment target, View source) {
    this.target = target;

    target.mLLitem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLLitem'", LinearLayout.class);
    View view;
    // Looked up as a plain View first because the same view gets both the field assignment and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_select_pars, "field 'mTvSelectPars' and method 'showPars'");
    target.mTvSelectPars = Utils.castView(view, R.id.tv_select_pars, "field 'mTvSelectPars'", TextView.class);
    tvSelectParsView = view;
    // Debouncing skips rapid repeat clicks, so a double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPars();
      }
    });
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'editContent'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLLadd' and method 'llAdd'");
    target.mLLadd = Utils.castView(view, R.id.ll_add, "field 'mLLadd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAdd();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicParsFragment target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLitem = null;
    target.mTvSelectPars = null;
    target.mLLContent = null;
    target.mTvEdit = null;
    target.mLLadd = null;
    target.mTvContent = null;
    target.llContainer = null;
    target.tvQuestion = null;
    target.webView = null;

    // Removing the listeners breaks the reference from each view back to the fragment held by the
    // anonymous listener.
    tvSelectParsView.setOnClickListener(null);
    tvSelectParsView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
