/*
 * Presenter for ResearchPlanFragmentView that adds no behaviour to BasePresenter.
 */
package com.galririo.app.work.ui.home.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.home.view.ResearchPlanFragmentView;

public class ResearchPlanFragmentPresenter extends BasePresenter<ResearchPlanFragmentView> {
}
