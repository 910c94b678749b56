/*
 * Groups the callback interfaces that the match screens implement. Each presenter in this package
 * is typed on one of these views and calls its method after a successful reply. When a reply is
 * not OK, every presenter shows the server message as a warning toast and calls no method here.
 */
package com.galririo.app.work.ui.home.match.components;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.work.ui.home.match.bean.MatchItemBean;
import com.galririo.app.work.ui.home.match.bean.MatchResultBean;
import com.galririo.app.work.ui.home.match.bean.MatchStateBean;
import com.galririo.app.work.ui.home.match.bean.RewardRecordItem;

import java.util.List;

public final class Contract {

    public interface MatchView extends BaseView {
        void onCommittedExam();
    }

    public interface MatchListView extends BaseView {
        void onGetMatchList(List<MatchItemBean> items);
        /**
         * Receives the same MatchItemBean that was passed to startMatch, paired with its decoded
         * state.
         */
        void onStartMatchResult(MatchItemBean item, MatchStateBean result);
        /**
         * The match passed to mockTest comes back alongside the decoded exam paper.
         */
        void onMockTest(MatchItemBean match, ExamPaperBean exam);
    }

    public interface RewardRecordView extends BaseView {
        void onGetAwardRecord(List<RewardRecordItem> items);
    }

    public interface MatchResultView extends BaseView {
        void onMockResult(MatchResultBean mockResultBean);
    }

    public interface WaitMatchStartView extends BaseView {
        void onMockTest(ExamPaperBean exam);
    }

}
