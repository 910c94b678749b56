/*
 * Subclassing TypeToken keeps List<MatchItemBean> as a runtime type, so Gson can decode a JSON
 * array into typed items.
 */
package com.galririo.app.work.ui.home.match.components;

import com.google.gson.reflect.TypeToken;
import com.galririo.app.work.ui.home.match.bean.MatchItemBean;

import java.util.List;

class MatchItemListToken extends TypeToken<List<MatchItemBean>> {
    final MatchListPresenter presenter;

    MatchItemListToken(MatchListPresenter presenter) {
        this.presenter = presenter;
    }
}
