package com.galririo.app.common.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paging state of one list shown in a SmartRefreshLayout. It owns the layout's refresh and
 * load-more listeners: refresh asks for page 1 again, load-more for the next page, both through
 * the load-data callback, which reads getCurrentPage(). Pages start at 1; an empty page means
 * there is no more data.
 */
public class PageHelper<T> {
    private final SmartRefreshLayout refreshLayout;
    private List<T> dataList;
    private Runnable onLoadDataCallback;
    private int currentPage = 1;
    private boolean loadingMore;

    private PageHelper(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(layout -> {
            currentPage = 1;
            loadingMore = false;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            currentPage++;
            loadingMore = true;
            loadData();
        });
    }

    /**
     * The class only fixes the item type.
     */
    public static <T> PageHelper<T> newInstance(SmartRefreshLayout refreshLayout, Class<T> clazz) {
        return new PageHelper<>(refreshLayout);
    }

    /**
     * The list that results are written into; the adapter should show this same instance.
     */
    public PageHelper<T> setDataList(List<T> dataList) {
        this.dataList = dataList;
        return this;
    }

    public PageHelper<T> setOnLoadDataCallback(Runnable onLoadDataCallback) {
        this.onLoadDataCallback = onLoadDataCallback;
        return this;
    }

    /**
     * The page to request now, 1 for the first.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Takes the items of the page just requested: page 1 replaces the data list, later pages are
     * appended. Then runs onDataChanged (e.g. notify the adapter), closes the refresh or load-more
     * indicator and, for an empty page, marks that there is no more data (staying on the last
     * page that had items).
     */
    public void handleResult(List<T> items, Runnable onDataChanged) {
        boolean empty = items == null || items.isEmpty();
        if (currentPage == 1) {
            dataList.clear();
        }
        if (!empty) {
            dataList.addAll(items);
        } else if (currentPage > 1) {
            currentPage--;
        }
        loadingMore = false;
        onDataChanged.run();
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.setNoMoreData(empty);
    }

    /**
     * Closes the refresh or load-more indicator when no result will come (e.g. network failure);
     * a failed load-more goes back to the last loaded page so it can be asked for again.
     */
    public void closeHeaderOrFooter() {
        if (loadingMore) {
            currentPage--;
            loadingMore = false;
        }
        refreshLayout.closeHeaderOrFooter();
    }

    private void loadData() {
        if (onLoadDataCallback != null) {
            onLoadDataCallback.run();
        }
    }
}
