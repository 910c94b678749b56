/*
 * Single callback that tells the exercise screen a collect action succeeded.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;

/**
 * 习题练习
 */
public interface QuestionExerciseView extends BaseView {
  public void onCollectOperationSucceed();
}
