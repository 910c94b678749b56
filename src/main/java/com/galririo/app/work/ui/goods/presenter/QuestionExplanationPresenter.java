/*
 * Binds the question-explanation view to a presenter that adds no members to BasePresenter.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.goods.view.QuestionExplanationView;

public class QuestionExplanationPresenter extends BasePresenter<QuestionExplanationView> {

}
