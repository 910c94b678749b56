/*
 * Callback that WithdrawalDetailsPresenter calls with one page of parsed withdrawal records.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.WithdrawListItem;

import java.util.List;

public interface WithdrawalDetailsView extends BaseView {
    void onGetWithdrawList(List<WithdrawListItem> items);
}
