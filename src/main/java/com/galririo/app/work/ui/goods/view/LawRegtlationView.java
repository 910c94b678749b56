/*
 * Single callback that gives the laws and regulations screen its list of law categories.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.LawCategoryBean;

import java.util.List;

/**
 * 法律法规
 */
public interface LawRegtlationView extends BaseView {

  public void onGetLawCategories(List<LawCategoryBean> categories);
}
