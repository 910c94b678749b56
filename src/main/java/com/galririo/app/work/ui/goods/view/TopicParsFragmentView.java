/*
 * Receives a loaded note, onHasNotNote for any non-OK read, and onAddedNote after a successful
 * save.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.TopicNoteBean;

/**
 * 主观解析笔记
 */
public interface TopicParsFragmentView extends BaseView {

  void onGetTopicNote(TopicNoteBean topicNoteBean);

  void onHasNotNote();

  void onAddedNote();
}
