/*
 * Receives the survey items that ResearchPlanPresenter decodes after the answers are submitted.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.InvestigateBean;

import java.util.List;

/**
 * 调研计划
 */
public interface ResearchPlanView extends BaseView {

  void onInvestigateOver(List<InvestigateBean.InvestigateItem> investigateItems);
}
