/*
 * Callback that RankPresenter calls with the parsed IntegralRankBean after an OK response.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.IntegralRankBean;

public interface RankView extends BaseView {
    void onGetIntegralRank(IntegralRankBean rankBean);
}
