/*
 * View that adds nothing to BaseView and declares no callbacks.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;

public interface MyResearchView extends BaseView {
}
