package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExciseOutlineBean;
import com.galririo.app.common.model.beans.ExciseQuestionBean;

import java.util.List;

/**
 * 根据考试大纲练题
 */
public interface ExamOutlineView extends BaseView {

  void onObjectiveCategory(ExciseOutlineBean exciseOutlineBean);

  /**
   * A type comes with the questions, unlike ErrorQuestionView's onContinueExcise, which passes
   * only the list.
   */
  void onContinueExcise(List<ExciseQuestionBean> questions, int type);
}
