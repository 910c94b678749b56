/*
 * Keeps List<RewardRecordItem> as a runtime type, so Gson decodes the award record array into
 * typed items rather than generic maps.
 */
package com.galririo.app.work.ui.home.match.components;

import com.google.gson.reflect.TypeToken;
import com.galririo.app.work.ui.home.match.bean.RewardRecordItem;

import java.util.List;

class RewardRecordItemListToken extends TypeToken<List<RewardRecordItem>> {
    final RewardRecordPresenter presenter;
    RewardRecordItemListToken(RewardRecordPresenter presenter) {
        this.presenter = presenter;
    }
}
