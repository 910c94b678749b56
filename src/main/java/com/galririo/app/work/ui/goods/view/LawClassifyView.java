/*
 * Single callback that gives the law classification list screen its list of law items.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.LawItemBean;

import java.util.List;

/**
 * 法律法规分类列表
 */
public interface LawClassifyView extends BaseView {

  public void onGetLawItems(List<LawItemBean> items);
}
