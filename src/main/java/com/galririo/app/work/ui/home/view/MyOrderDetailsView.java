/*
 * Callback for an order details screen that receives one OrderDetailsBean.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.OrderDetailsBean;

public interface MyOrderDetailsView extends BaseView {
    void onGetOrderDetails(OrderDetailsBean orderDetailsBean);
}
