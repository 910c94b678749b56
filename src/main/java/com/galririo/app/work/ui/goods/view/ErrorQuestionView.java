package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.model.beans.MyLibItemBean;

import java.util.List;

/**
 * 错题
 */
public interface ErrorQuestionView extends BaseView {

  void onMyObjectiveLibrary(List<MyLibItemBean> items);

  /**
   * Receives the question list to continue from. Unlike ExamOutlineView, no type is passed.
   */
  void onContinueExcise(List<ExciseQuestionBean> itemBeans);
}
