/*
 * Receives the topic detail from TopicParsPresenter, whether it was loaded from the current or the
 * historical source.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.TopicDetailBean;

/**
 * 主观题解析
 */
public interface TopicParsView extends BaseView {

  public void onGetTopicDetail(TopicDetailBean topicDetailBean);
}
