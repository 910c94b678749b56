package com.galririo.app.work.ui.user.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.ExamResultBean;

/**
 * Two callbacks on top of BaseView: one delivers an ExamResultBean and the other an ExamPaperBean.
 */
public interface ExaminationResultView extends BaseView {

    void onExamResult(ExamResultBean bean);

    void onObjectiveExamPaper(ExamPaperBean bean);
}
