/*
 * Binds MyResearchActivity's recycler by id under a source view, and clears it in unbind. The
 * one-argument constructor searches the window's decor view, so the content layout must be set
 * first. unbind nulls the target before clearing, so a second call throws IllegalStateException.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MyResearchActivity_ViewBinding implements Unbinder {
  private MyResearchActivity target;

  public MyResearchActivity_ViewBinding(MyResearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyResearchActivity_ViewBinding(MyResearchActivity target, View source) {
    this.target = target;

    target.mRvResearch = Utils.findRequiredViewAsType(source, R.id.rv_my_research, "field 'mRvResearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyResearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResearch = null;
  }
}
