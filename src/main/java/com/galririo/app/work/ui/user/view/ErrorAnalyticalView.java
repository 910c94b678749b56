package com.galririo.app.work.ui.user.view;

import com.galririo.app.common.base.BaseView;

/**
 * Adds nothing to BaseView, so an implementer needs no extra callback methods.
 */
public interface ErrorAnalyticalView extends BaseView {
}
