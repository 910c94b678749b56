/*
 * Single callback that delivers to the search screen the law items found for a query.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.LawItemBean;

import java.util.List;

public interface LawSearchView extends BaseView {

  public void onLawSearch(List<LawItemBean> items);
}
