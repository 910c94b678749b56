/*
 * Callbacks for the fifth home page fragment: the user bean, a sign result with no payload, an
 * investigate bean and a recommend image URL.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.InvestigateBean;
import com.galririo.app.common.model.beans.LoginUserBean;

public interface Homepage5FragmentView extends BaseView {
    void onGetUserBean(LoginUserBean bean);

    void onSignResult();

    void onGetInvestigateBean(InvestigateBean bean);

    void onGetRecommendImageUrl(String url);
}
