/*
 * Callback for the second home page, which receives its study page data.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.StudyPageBean;

public interface Homepage2View extends BaseView {
    void onGetStudyPageDataSucceed(StudyPageBean data);
}
