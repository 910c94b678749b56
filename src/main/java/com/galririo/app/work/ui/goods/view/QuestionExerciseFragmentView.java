/*
 * Callbacks for a question exercise fragment: a collect action succeeded, the current collection
 * state, the analysis of an objective exercise, and a note added.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.CollectStateBean;
import com.galririo.app.common.model.beans.ExciseQuestionAnalyseBean;

/**
 * 习题练习
 */
public interface QuestionExerciseFragmentView extends BaseView {

  public void onCollectOperationSucceed();
  public void onGetCollectionState(CollectStateBean state);

  public void onObjectiveExcise(ExciseQuestionAnalyseBean analyse);
  public void onAddNote();
}
