/*
 * One callback serves both the current and the past topic lists that SubAnalyTopicPresenter loads.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.SubjectiveAnalyseBean;

import java.util.List;

/**
 * 主观题真题解析
 */
public interface SubAnalyTopicView extends BaseView {

  void onGetSubjectivityTopicList(List<SubjectiveAnalyseBean> topics);
}
