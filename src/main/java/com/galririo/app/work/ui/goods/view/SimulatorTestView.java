/*
 * Receives from SimulatorTestPresenter the list of simulated exam papers and then one chosen paper
 * in full.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.SimExamListItemBean;

import java.util.List;

/**
 * 模拟测试列表
 */
public interface SimulatorTestView extends BaseView {

  void onPaperList(List<SimExamListItemBean> papers);

  void onSimExamPaper(ExamPaperBean examPaperBean);
}
