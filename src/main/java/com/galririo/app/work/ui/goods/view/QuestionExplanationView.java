package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;

/**
 * 客观选择及主观
 */
public interface QuestionExplanationView extends BaseView {

}
