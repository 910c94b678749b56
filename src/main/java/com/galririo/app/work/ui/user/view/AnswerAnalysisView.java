package com.galririo.app.work.ui.user.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExamExplainResultBean;

/**
 * Adds one callback to BaseView, which hands the view an ExamExplainResultBean.
 */
public interface AnswerAnalysisView extends BaseView {

    void onHistoryExamAnalysis(ExamExplainResultBean bean);
}
