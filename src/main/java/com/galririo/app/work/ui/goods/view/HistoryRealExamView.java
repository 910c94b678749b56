/*
 * Callbacks for the past real exams screen: one receives a whole objective exam paper, the other a
 * list of subjective past exam items.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.HistoryExamItemBean;

import java.util.List;

/**
 * 历年真题
 */
public interface HistoryRealExamView extends BaseView {

  void onObjectiveExamPaper(ExamPaperBean examPaperBean);

  void onGetSubjectiveHistoryExamList(List<HistoryExamItemBean> items);
}
