package com.galririo.app.work.ui.home.integral;

import com.galririo.app.common.base.BaseView;

public final class Contract {

    /**
     * View for the integral record screen.
     */
    public interface IntegralRecordView extends BaseView {

        /**
         * Called with each parsed page of records plus the current totals.
         */
        void onGetIntegral(MyIntegralBean bean);

        /**
         * Called when the server refuses a page; its message has been shown.
         */
        void onGetIntegralFailed();

    }

}
