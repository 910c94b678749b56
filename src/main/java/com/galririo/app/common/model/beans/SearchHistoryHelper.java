/*
 * Keeps recent search terms as a Gson-encoded list under the key history in the private history
 * preferences file. putIntoHistory reads the whole list through getHistoryList, refreshes or adds
 * the term, sorts it newest first, keeps at most ten and writes the list back with an asynchronous
 * apply. The single instance is built when the class loads, so MyApplication.getContext() must be
 * ready by then.
 */
package com.galririo.app.common.model.beans;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.work.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryHelper {

    private static final SearchHistoryHelper INSTANCE = new SearchHistoryHelper(MyApplication.getContext());

    private final Context context;

    private SearchHistoryHelper(Context context) {
        this.context = context;
    }

    public static SearchHistoryHelper instance() {
        return INSTANCE;
    }

    private SharedPreferences getSp() {
        return context.getSharedPreferences("history", Context.MODE_PRIVATE);
    }

    public void putIntoHistory(String content) {
        List<SearchHistoryBean> historyBeans = getHistoryList();
        boolean contained = false;
        for (SearchHistoryBean bean : historyBeans) {
            // Removing from the list inside the for-each is only safe because the loop breaks
            // right after; continuing would throw ConcurrentModificationException.
            if (bean.content.equals(content)) {
                contained = true;
                historyBeans.remove(bean);
                bean.time = System.currentTimeMillis();
                historyBeans.add(0, bean);
                break;
            }
        }
        if (!contained) {
            historyBeans.add(new SearchHistoryBean(content));
        }
        // The stable sort on time descending means it does not matter where a new term was
        // appended. Example: ten stored terms plus a new one give eleven, and the subList below
        // drops the oldest.
        Collections.sort(historyBeans, (o1, o2) -> Long.compare(o2.time, o1.time));
        List<SearchHistoryBean> result = historyBeans.size() > 10 ? historyBeans.subList(0, 10) : historyBeans;
        SharedPreferences sp = getSp();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("history", new Gson().toJson(result)).apply();
    }

    public List<SearchHistoryBean> getHistoryList() {
        List<SearchHistoryBean> historyBeans = new ArrayList<>();
        SharedPreferences sp = getSp();
        String json = sp.getString("history", "");
        if (!TextUtils.isEmpty(json)) {
            List<SearchHistoryBean> tmpList =
                    new Gson().fromJson(json, new TypeToken<List<SearchHistoryBean>>() {}.getType());
            if (tmpList != null) {
                historyBeans.addAll(tmpList);
            }
        }
        return historyBeans;
    }

    public void clear() {
        getSp().edit().remove("history").apply();
    }

}
