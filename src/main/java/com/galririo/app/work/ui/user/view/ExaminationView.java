package com.galririo.app.work.ui.user.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExamResultBean;

/**
 * onCommittedExam passes an ExamResultBean, while onHistoryExamRecorded carries no data at all.
 */
public interface ExaminationView extends BaseView {

    void onCommittedExam(ExamResultBean bean);

    void onHistoryExamRecorded();
}
