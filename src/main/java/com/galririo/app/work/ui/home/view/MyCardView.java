/*
 * Callback for a card screen that receives a list of CouponBean entries.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.CouponBean;

import java.util.List;

public interface MyCardView extends BaseView {
    void onGetCouponList(List<CouponBean> couponBeans);
}
