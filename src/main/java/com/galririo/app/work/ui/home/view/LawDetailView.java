/*
 * Callbacks for a law detail screen. The title details arrive as one LawTitleBean and the detail
 * items as a list of LawDetailItemBean, a type from the activity package.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.LawTitleBean;
import com.galririo.app.work.ui.home.activity.LawDetailItemBean;

import java.util.List;

/**
 * Item loading has its own failure callback, onGetLawDetailItemsFailed.
 */
public interface LawDetailView extends BaseView {
    void onGetLawTitleDetails(LawTitleBean lawTitleBean);
    void onGetLawDetailItems(List<LawDetailItemBean> lawDetailItemBeans);
    void onGetLawDetailItemsFailed();
}
