/*
 * Callbacks for the third home page: objective and subjective index data, each in its own bean,
 * and a list of exercise questions delivered when an exercise continues.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.model.beans.ObjectiveIndexDataBean;
import com.galririo.app.common.model.beans.SubjectIndexDataBean;

import java.util.List;

public interface Homepage3View extends BaseView {
    void onObjectiveIndexData(ObjectiveIndexDataBean data);

    void onGetSubjectiveIndexDataSucceed(SubjectIndexDataBean data);

    void onContinueExcise(List<ExciseQuestionBean> questionBeans);
}
