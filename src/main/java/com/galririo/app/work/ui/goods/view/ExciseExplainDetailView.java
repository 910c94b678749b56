/*
 * Callbacks that give the exercise explanation detail screen a fetched note and word that a note
 * was added.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExciseNoteBean;

/**
 * 习题讲解详情
 */
public interface ExciseExplainDetailView extends BaseView {

  void onGetNote(ExciseNoteBean exciseNoteBean);

  void onAddNote();
}
