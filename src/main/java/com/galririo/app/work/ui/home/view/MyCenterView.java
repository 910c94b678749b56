/*
 * Callbacks that report an uploaded image URL and a successful user info edit.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;

public interface MyCenterView extends BaseView {
    void onUploadImageSucceed(String url);

    void onEditUserInfoSucceed();
}
