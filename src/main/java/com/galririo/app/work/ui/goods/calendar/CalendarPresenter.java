/*
 * Presenter with no members of its own; all its behavior comes from BasePresenter.
 */
package com.galririo.app.work.ui.goods.calendar;

import com.galririo.app.common.base.BasePresenter;

public class CalendarPresenter extends BasePresenter {
}
