/*
 * Shows a question-bank home tab with an objective dashboard and a subjective topic list, switched
 * by two tabs. initView wires pull-to-refresh and retry, and builds one adapter per list.
 * lazyLoadData, pull-to-refresh, and login, logout and exercise-complete events all lead to
 * getData, which asks the presenter for both index payloads. The presenter answers through the
 * Homepage3View callbacks, which fill the text views and refill the lists. The continue-exercise
 * button is a two-step flow: the click stores continueTitle and asks the presenter for questions,
 * and onContinueExcise opens the exercise with that stored title.
 */
package com.galririo.app.work.ui.home.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.model.beans.ObjectiveIndexDataBean;
import com.galririo.app.common.model.beans.SubjectIndexDataBean;
import com.galririo.app.common.utils.DensityUtils;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.common.widgets.ShadowLayout;
import com.galririo.app.work.events.LoginEvent;
import com.galririo.app.work.events.LogoutEvent;
import com.galririo.app.work.events.QuestionExciseCompleteEvent;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.ErrorQuestionActivity;
import com.galririo.app.work.ui.goods.ExamOutlineActivity;
import com.galririo.app.work.ui.goods.HistoryRealExamActivity;
import com.galririo.app.work.ui.goods.QuestionExerciseActivity;
import com.galririo.app.work.ui.goods.activity.SubAnalyTopicActivity;
import com.galririo.app.work.ui.home.presenter.Homepage3Presenter;
import com.galririo.app.work.ui.home.view.Homepage3View;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePage3Fragment extends BaseMvpFragment<Homepage3View, Homepage3Presenter>
        implements Homepage3View, OnRefreshListener {

    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTimeUnit)
    TextView tvTimeUnit;
    @BindView(R.id.tvDoQuestionCount)
    TextView tvDoQuestionCount;
    @BindView(R.id.tvCorrectRate)
    TextView tvCorrectRate;
    @BindView(R.id.tvLearnTime)
    TextView tvLearnTime;
    @BindView(R.id.tvContinueDoExerciseTitle)
    TextView tvContinueDoExerciseTitle;
    @BindView(R.id.tvContinueDoExercise)
    TextView tvContinueDoExercise;
    @BindView(R.id.tvExciseTitle)
    TextView tvExciseTitle;
    @BindView(R.id.tvExciseTime)
    TextView tvExciseTime;
    @BindView(R.id.tvObjectiveHistoryCount)
    TextView tvObjectiveHistoryCount;
    @BindView(R.id.tvSubjectiveHistoryCount)
    TextView tvSubjectiveHistoryCount;
    @BindView(R.id.tvExciseTimes)
    TextView tvExciseTimes;
    @BindView(R.id.tvCollectQuestionCount)
    TextView tvCollectQuestionCount;
    @BindView(R.id.tvErrorQuestionCount)
    TextView tvErrorQuestionCount;
    @BindView(R.id.tvNoteQuestionCount)
    TextView tvNoteQuestionCount;

    @BindView(R.id.rv_h3_type)
    RecyclerView mRvObjTopic;
    @BindView(R.id.rv_sub_topic)
    RecyclerView mRvSubTopic;
    @BindView(R.id.v_bg)
    View mVBg;

    @BindView(R.id.tv_obj_topic)
    TextView mObjTopic;
    @BindView(R.id.tv_sub_topic)
    TextView mSubTopic;
    @BindView(R.id.ll_is_gone)
    LinearLayout mLlObjectiveContent;
    @BindView(R.id.slWeekContainer)
    ShadowLayout slWeekContainer;


    @BindView(R.id.llObjectiveHistoryRealExam)
    LinearLayout llObjectiveHistoryRealExam;

    @BindView(R.id.llSubjectiveHistoryRealExam)
    LinearLayout llSubjectiveHistoryRealExam;


    /**
     * Last objective payload, kept so the continue-exercise click can read its continue entry;
     * null until the first successful load.
     */
    private ObjectiveIndexDataBean objectiveIndexData;
    /**
     * Title of the continue entry whose exercise was last requested.
     */
    private String continueTitle;

    /**
     * 作为view动画的终点
     */
    float endX = 0;

    private FastAdapter<ObjectiveIndexDataBean.ListBean> objectAdapter;
    /**
     * Backing rows for objectAdapter; it is cleared and refilled in place by onObjectiveIndexData,
     * then the adapter is notified.
     */
    List<ObjectiveIndexDataBean.ListBean> objectDataList;

    private FastAdapter<SubjectIndexDataBean.ListBean> subjectAdapter;
    /**
     * Backing rows for subjectAdapter, refilled the same way by onGetSubjectiveIndexDataSucceed.
     */
    List<SubjectIndexDataBean.ListBean> subjectDataList;


    private int type = 0; //0客观 1主观

    private SubjectIndexDataBean subjectIndexData;

    @Override
    protected Homepage3Presenter createPresenter() {
        return new Homepage3Presenter();
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        // Retry reuses lazyLoadData, so an error screen goes back to the loading layout before
        // both requests are sent again.
        stateLayout.setOnTryAgainListener(this::lazyLoadData);


        // The tab background slides between 0 and this offset, the difference of the two converted
        // widths. For example, if dp2px gives 260 for 130 and 130 for 65, endX is 130.
        endX = DensityUtils.dp2px(getContext(), 130) - DensityUtils.dp2px(getContext(), 65);

        mRvObjTopic.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));

        objectDataList = new ArrayList<>();
        objectAdapter = new FastAdapter<ObjectiveIndexDataBean.ListBean>(getContext(), objectDataList, R.layout.item_topic_type) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, ObjectiveIndexDataBean.ListBean bean) {
                // Each objective row shows its icon, its title and a progress pair such as "4/20",
                // from getSum and getAmount.
                holder.image(R.id.iv_top_img, bean.getIcon());

                holder.text(R.id.tv_top_title, bean.getTitle());

                holder.text(R.id.tvCount, bean.getSum() + "/" + bean.getAmount());
            }

            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserManager.instance().doThingsWidthLogin(HomePage3Fragment.this.getContext(), () -> {
                            // The row position is read only inside the login callback and checked
                            // against NO_POSITION. An item removed or rebound before the callback
                            // runs then does nothing instead of indexing the list with -1.
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            ObjectiveIndexDataBean.ListBean bean = getDataList().get(holder.getAdapterPosition());
                            ExamOutlineActivity.start(HomePage3Fragment.this.getContext(), bean.getId(), ExamOutlineActivity.LEVEL_1);
                        });
                    }
                });
            }
        };
        mRvObjTopic.setAdapter(objectAdapter);


        mRvSubTopic.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
        subjectDataList = new ArrayList<>();
        subjectAdapter = new FastAdapter<SubjectIndexDataBean.ListBean>(getContext(), subjectDataList, R.layout.item_sub_topic) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, SubjectIndexDataBean.ListBean bean) {
                holder.image(R.id.iv_sub_img, bean.getIcon());
                holder.text(R.id.tv_sub_title, bean.getTitle());
                holder.text(R.id.tv_sub_content, bean.getExplain());
                // The topic count is formatted into the fixed label; a null getNum prints "null"
                // through String.format.
                holder.text(R.id.tv_sub_topic_num, String.format("真题: %s 题", bean.getNum()));
            }

            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserManager.instance().doThingsWidthLogin(HomePage3Fragment.this.getContext(), () -> {
                            // Same NO_POSITION guard as the objective rows, so a stale holder
                            // opens nothing.
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            SubjectIndexDataBean.ListBean bean = getDataList().get(holder.getAdapterPosition());
                            SubAnalyTopicActivity.start(HomePage3Fragment.this.getContext(), bean.getTitle(), bean.getId(), false);
                        });
                    }
                });
            }
        };
        mRvSubTopic.setAdapter(subjectAdapter);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {
        // Only this path shows the loading layout; refresh and event reloads keep the current
        // content visible while requesting.
        stateLayout.showLoadingLayout();
        getData();
    }


    @OnClick(R.id.tv_obj_topic)
    void objTopic() {
        // The guard stops a repeat tap on the active tab from replaying the slide. The animation
        // starts at endX because the background is expected to sit there while the subjective tab
        // is active.
        if (type != 0) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mVBg, "translationX", endX, 0f);
            objectAnimator.setDuration(200);
            objectAnimator.start();

            mObjTopic.setTextColor(Color.parseColor("#ff17a1ff"));
            mSubTopic.setTextColor(Color.parseColor("#ffffffff"));

            // The weekly stats card, objective list and objective history entry are shown, and
            // their subjective counterparts hidden. subTopic does the exact reverse, so each tab
            // sees only its own sections.
            slWeekContainer.setVisibility(View.VISIBLE);

            mLlObjectiveContent.setVisibility(View.VISIBLE);
            mRvSubTopic.setVisibility(View.GONE);
            llObjectiveHistoryRealExam.setVisibility(View.VISIBLE);
            llSubjectiveHistoryRealExam.setVisibility(View.GONE);
            // Set last so the next tap on either tab sees the updated state in its guard.
            type = 0;
        }

    }

    @OnClick(R.id.tv_sub_topic)
    void subTopic() {
        if (type != 1) {
            // Mirror of objTopic: the slide runs from 0 to endX, and it runs only when leaving the
            // objective tab.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mVBg, "translationX", 0f, endX);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            mObjTopic.setTextColor(Color.parseColor("#ffffffff"));
            mSubTopic.setTextColor(Color.parseColor("#ff17a1ff"));

            slWeekContainer.setVisibility(View.GONE);

            mLlObjectiveContent.setVisibility(View.GONE);
            mRvSubTopic.setVisibility(View.VISIBLE);
            llObjectiveHistoryRealExam.setVisibility(View.GONE);
            llSubjectiveHistoryRealExam.setVisibility(View.VISIBLE);
            type = 1;
        }
    }

    @OnClick(R.id.llErrorQuestion)
    void llErrorQuestion() {
        // The error, favorite and note entries open the same activity, differing only in the type
        // constant, and each waits behind the login check.
        UserManager.instance().doThingsWidthLogin(getContext(), () -> ErrorQuestionActivity.start(getContext(), ErrorQuestionActivity.TYPE_ERROR_QUESTION));
    }

    @OnClick(R.id.llFavoriteQuestion)
    void llFavoriteQuestion() {
        UserManager.instance().doThingsWidthLogin(getContext(), () -> ErrorQuestionActivity.start(getContext(), ErrorQuestionActivity.TYPE_FAVORITE_QUESTION));
    }

    @OnClick(R.id.llNoteQuestion)
    void llNoteQuestion() {
        UserManager.instance().doThingsWidthLogin(getContext(), () -> ErrorQuestionActivity.start(getContext(), ErrorQuestionActivity.TYPE_NOTE_QUESTION));
    }


    @OnClick(R.id.tvContinueDoExercise)
    void tvContinueDoExercise() {
        UserManager.instance().doThingsWidthLogin(getContext(), () -> {
            // Without a loaded payload or a continue entry the click silently does nothing, even
            // after a successful login.
            if (objectiveIndexData == null ||
                    objectiveIndexData.getContinueX() == null) {
                return;
            }
            // The title is stored before the request because onContinueExcise receives only the
            // question list and needs a title for the exercise screen.
            continueTitle = objectiveIndexData.getContinueX().getCname();
            getPresenter().objectiveContinueExcise(objectiveIndexData.getContinueX().getTid());
        });

    }

    @OnClick(R.id.llObjectiveHistoryRealExam)
    void llObjectiveHistoryRealExam() {
        UserManager.instance().doThingsWidthLogin(getContext(), () -> HistoryRealExamActivity.start(getContext(), HistoryRealExamActivity.TYPE_OBJECTIVE));
    }


    @OnClick(R.id.llSubjectiveHistoryRealExam)
    void llSubjectiveHistoryRealExam() {
        UserManager.instance().doThingsWidthLogin(getContext(), () -> HistoryRealExamActivity.start(getContext(), HistoryRealExamActivity.TYPE_SUBJECTIVE));
    }


    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_homepage3;
    }


    @Override
    public void onObjectiveIndexData(ObjectiveIndexDataBean objectiveIndexData) {
        // Each of the two index callbacks finishes the refresh indicator, so whichever response
        // arrives first ends the pull-to-refresh animation.
        stopRefreshLayout();
        // Only the objective payload switches the state layout to content; the subjective callback
        // leaves it unchanged.
        stateLayout.showContentLayout();
        this.objectiveIndexData = objectiveIndexData;

        ObjectiveIndexDataBean.WeekBean week = objectiveIndexData.getWeek();
        // Each section of the payload is null-checked on its own. A missing section leaves its
        // views showing the previous values rather than clearing them.
        if (week != null) {
            tvDoQuestionCount.setText(week.getQuantity());
            tvCorrectRate.setText(week.getAccuracy());
            tvLearnTime.setText(week.getTime());
            tvTimeUnit.setText(week.getUnit());
        }

        ObjectiveIndexDataBean.ContinueBean continueX = objectiveIndexData.getContinueX();
        if (continueX != null) {
            tvContinueDoExerciseTitle.setText(continueX.getTitle());
            tvContinueDoExercise.setText(continueX.getTitle());
            tvExciseTitle.setText(continueX.getCname());
            tvExciseTime.setText(continueX.getTime());
            // Progress is shown as sum/amount, e.g. sum 3 and amount 10 give "3/10".
            tvExciseTimes.setText(String.format("%s/%s", continueX.getSum(), continueX.getAmount()));
        }

        ObjectiveIndexDataBean.DataBean data = objectiveIndexData.getData();
        if (data != null) {
            tvErrorQuestionCount.setText(String.format("%s道", data.getError()));
            tvCollectQuestionCount.setText(String.format("%s道", data.getCollect()));
            tvNoteQuestionCount.setText(String.format("%s道", data.getNote()));
        }

        List<ObjectiveIndexDataBean.ListBean> dataList = objectiveIndexData.getList();
        // The list is cleared before the null check, so a payload without a list empties the
        // objective rows.
        objectDataList.clear();
        if (dataList != null) {
            objectDataList.addAll(dataList);
        }
        objectAdapter.notifyDataSetChanged();

        ObjectiveIndexDataBean.SatBean sat = objectiveIndexData.getSat();
        if (sat != null) {
            // Objective history shows sum/amount, while the subjective history count shows only
            // the amount.
            tvObjectiveHistoryCount.setText(String.format("%s/%s", sat.getSum(), sat.getAmount()));
        }
    }


    @Override
    public void onNetworkTimeout() {
        stopRefreshLayout();
        // A timeout and a missing network both end in the same error layout, whose retry goes back
        // through lazyLoadData.
        stateLayout.showErrorLayout();
    }

    @Override
    public void onNoNetwork() {
        stopRefreshLayout();
        stateLayout.showErrorLayout();
    }

    @Override
    public void onContinueExcise(List<ExciseQuestionBean> dataList) {
        // A null or empty list only shows a warning toast, so no exercise screen opens with
        // nothing to answer.
        if (dataList == null || dataList.size() == 0) {
            ToastHelper.warn("无数据");
            return;
        }
        // continueTitle is whatever the most recent continue click stored, since that click is its
        // only writer.
        QuestionExerciseActivity.start(
                getContext(),
                continueTitle,
                dataList);
    }


    private void getData() {
        // The two requests are independent, and each response updates only its own sections and
        // list.
        getPresenter().getObjectiveIndexData();
        getPresenter().getSubjectiveIndexData();
    }


    /**
     * Delivered on the main thread, so the reload and later view updates run where views may be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // A login or logout can change the user-specific counts, so the whole page is requested
        // again.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuestionExciseCompleteEvent event) {
        // Finishing an exercise changes the counts and progress, so both payloads are fetched
        // again.
        getData();
    }

    @OnClick(R.id.ivService)
    void ivService() {
        ServiceHelper.go(getContext());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration spans the whole attachment, so the subscriber methods above can receive
        // events only between onAttach and onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering on detach stops delivery to a fragment that is no longer attached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh skips the loading layout and relies on the callbacks calling
        // stopRefreshLayout to end the indicator.
        getData();
    }

    private void stopRefreshLayout() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onGetSubjectiveIndexDataSucceed(SubjectIndexDataBean subjectIndexData) {
        stopRefreshLayout();
        // Stored when it arrives, though no method shown here reads it back.
        this.subjectIndexData = subjectIndexData;

        List<SubjectIndexDataBean.ListBean> list = subjectIndexData.getList();
        // As with the objective list, a missing list clears the subjective rows before the adapter
        // is notified.
        subjectDataList.clear();

        if (list != null) {
            subjectDataList.addAll(list);
        }

        subjectAdapter.notifyDataSetChanged();

        SubjectIndexDataBean.SatBean sat = subjectIndexData.getSat();
        if (sat != null) {
            tvSubjectiveHistoryCount.setText(sat.getAmount());
        }


    }
}
