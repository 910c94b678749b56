// Stand-in for SmartRefreshLayout 1.x: the RefreshLayout interface, with the calls the app makes
// on a refresh layout it holds by this type (listeners, ending refresh/load-more, no-more-data).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Allows or forbids the pull-up that asks for the next page. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refresh: hides the header. */
    RefreshLayout finishRefresh();

    /** Ends loading more: hides the footer. */
    RefreshLayout finishLoadMore();

    /** Ends whichever of refresh or load-more is running. */
    RefreshLayout closeHeaderOrFooter();

    /** True: every page is loaded, so a pull-up only shows "no more data" and loads nothing. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
