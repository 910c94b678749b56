/*
 * Callbacks for a message screen: receiving a message list and being told the list was cleared.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.InfoBean;

import java.util.List;

public interface MessageView extends BaseView {
    void onGetMessageList(List<InfoBean> list);
    void onClearMessageList();
}
