/*
 * Single callback that gives the result page the ExerciseResultBean to display.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExerciseResultBean;

/**
 * 做完整套选择之后，进入结果页面
 */
public interface QuestionExerciseResultView extends BaseView {

  void onExciseResult(ExerciseResultBean exerciseResultBean);
}
