/*
 * Callback that delivers exam records, all wrapped in one MyExamBean.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.MyExamBean;

public interface MyExamView extends BaseView {
    void onGetExamRecords(MyExamBean data);
}
