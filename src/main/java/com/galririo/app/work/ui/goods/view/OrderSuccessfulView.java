package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;

/**
 * 支付成功
 */
public interface OrderSuccessfulView extends BaseView {

}
