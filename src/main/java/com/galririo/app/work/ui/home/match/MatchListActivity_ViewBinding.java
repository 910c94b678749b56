/*
 * Finds the refresh layout and recycler view under the activity's decor view, or a given root, and
 * stores them on MatchListActivity; unbind clears both fields once.
 */
package com.galririo.app.work.ui.home.match;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class MatchListActivity_ViewBinding implements Unbinder {
    private MatchListActivity target;

    public MatchListActivity_ViewBinding(MatchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchListActivity_ViewBinding(MatchListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MatchListActivity target = this.target;
        // Nulling the target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
