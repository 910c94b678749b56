/*
 * Callback for an order list screen that receives a list of OrderListItemBean entries.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.OrderListItemBean;

import java.util.List;

public interface MyOrderView extends BaseView {
    void onGetOrderList(List<OrderListItemBean> orderListItemBeans);
}
