/*
 * Binds the order-success view to a presenter that has no methods of its own.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.goods.view.OrderSuccessfulView;

public class OrderSuccessfulPresenter extends BasePresenter<OrderSuccessfulView> {
    // 下单成功后的但无需进行任何操作
}
