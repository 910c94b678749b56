/*
 * Single callback that delivers a list of explanation beans for objective exercises to a fragment.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExciseExplainBean;

import java.util.List;

public interface ExciseExplanationFragmentView extends BaseView {

  void onObjectiveExciseAnalysis(List<ExciseExplainBean> explainBeans);
}
