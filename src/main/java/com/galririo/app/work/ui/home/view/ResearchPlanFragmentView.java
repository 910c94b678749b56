/*
 * View for ResearchPlanFragmentPresenter that adds nothing to BaseView.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;

public interface ResearchPlanFragmentView extends BaseView {
}
