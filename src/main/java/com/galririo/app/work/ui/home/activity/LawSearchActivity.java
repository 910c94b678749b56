/*
 * Lets the user search laws by keyword and shows either the saved search history or the results.
 * Any edit to the text brings the history panel back. A search started from the keyboard's search
 * key or from a tapped history entry hides the panel, records the keyword in currentSearchText,
 * closes the keyboard and asks the presenter, and onLawSearch then refills the results.
 * SearchHistoryHelper's singleton stores the history, and this activity only copies it into
 * historyList when the panel is shown. Result titles are rendered as HTML with the keyword wrapped
 * in a red font tag.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.LawItemBean;
import com.galririo.app.common.model.beans.SearchHistoryBean;
import com.galririo.app.common.model.beans.SearchHistoryHelper;
import com.galririo.app.common.utils.KeyBoardUtils;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.goods.presenter.LawSearchPresenter;
import com.galririo.app.work.ui.goods.view.LawSearchView;

import java.util.ArrayList;
import java.util.List;

public class LawSearchActivity extends BaseMvpActivity<LawSearchView, LawSearchPresenter> implements LawSearchView {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.rvSearchHistory)
    RecyclerView rvSearchHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FastAdapter<LawItemBean> adapter;
    private FastAdapter<SearchHistoryBean> searchHistoryAdapter;
    private List<LawItemBean> lawItems;
    List<SearchHistoryBean> historyList;
    /**
     * Set on each search before the request goes out, and read by the results adapter to highlight
     * matches in titles.
     */
    private String currentSearchText;

    @OnClick(R.id.ivClearText)
    void ivClearText() {
        etContent.getText().clear();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LawSearchActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tvClearHistory)
    void tvClearHistory() {
        SearchHistoryHelper.instance().clear();
        // Showing the panel again reloads it from the helper, which now holds nothing, so the list
        // empties.
        showOrHideHistory(true);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_law_search;
    }

    @Override
    protected void initView() {
        etContent.requestFocus();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        lawItems = new ArrayList<>();
        adapter = new FastAdapter<LawItemBean>(this, lawItems, R.layout.item_law_classfiy) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        LawItemBean item = getDataList().get(holder.getAdapterPosition());
                        // Passes the item's content field, not its title, to the detail screen.
                        LawDetailActivity.start(LawSearchActivity.this.getContext(), item.content);
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, LawItemBean item) {
                // String.replace marks each literal, case-sensitive occurrence of the keyword.
                // With keyword "tax", the title "tax law" becomes "<font color=red>tax</font> law"
                // before HTML rendering.
                holder.textFromHTML(R.id.tvTitle, item.getTitle().replace(
                        currentSearchText,
                        String.format("<font color=red>%s</font>", currentSearchText)));
                holder.text(R.id.tvDesc, item.getImplement());
            }
        };
        recyclerView.setAdapter(adapter);

        historyList = new ArrayList<>();
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new FastAdapter<SearchHistoryBean>(this, historyList, R.layout.item_search_history) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    SearchHistoryBean search = getDataList().get(holder.getAdapterPosition());
                    // setText fires beforeTextChanged, which shows the history panel, so doSearch
                    // must run after it to hide the panel again. A search started from history is
                    // not stored again.
                    etContent.setText(search.content);
                    doSearch(search.content);
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, SearchHistoryBean item) {
                holder.text(R.id.tvTitle, item.content);
            }
        };
        rvSearchHistory.setAdapter(searchHistoryAdapter);

        // Shows the stored history on entry, before any search.
        showOrHideHistory(true);

        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = etContent.getText().toString().trim();
                // Input that is blank or only whitespace gets a warning and no search.
                if (TextUtils.isEmpty(text)) {
                    ToastHelper.warn("请输入搜索内容");
                    return true;
                }
                doSearch(text);
                // The keyword is saved after the search starts, so it first appears in the list
                // the next time the panel is shown.
                SearchHistoryHelper.instance().putIntoHistory(text);
                return true;
            }
            // Other editor actions are left to the default handling.
            return false;
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, including clearing the field, shows the history again over the
                // results.
                showOrHideHistory(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showOrHideHistory(boolean show) {
        llHistory.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Copies the helper's list rather than sharing it, so history changes appear only on
            // the next call with true.
            historyList.clear();
            historyList.addAll(SearchHistoryHelper.instance().getHistoryList());
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    private void doSearch(String text) {
        showOrHideHistory(false);
        currentSearchText = text;
        KeyBoardUtils.closeKeybord(etContent, this);
        mPresenter.lawSearch(text);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LawSearchPresenter createPresenter() {
        return new LawSearchPresenter();
    }

    @Override
    public void onLawSearch(List<LawItemBean> items) {
        // A null result clears the previous results.
        lawItems.clear();
        if (items != null) {
            lawItems.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }
}
