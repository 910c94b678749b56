/*
 * Builds a fixed menu of nine rows from a title array, where a row's position picks both its title
 * and its tap action. Taps go to onRowClick. The share row posts its event at once. Every other
 * row hands its action to UserManager's login helper as a callback, and a switch on the position
 * then opens a screen or posts the survey event. The only state is the context, used to inflate
 * rows and start screens, and the message flag behind the dot on row 0.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.work.events.OpenInvestigateEvent;
import com.galririo.app.work.events.ShareEvent;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.activity.MessageActivity;
import com.galririo.app.work.ui.home.activity.MyCardActivity;
import com.galririo.app.work.ui.home.activity.MyExamActivity;
import com.galririo.app.work.ui.home.activity.MyOrderActivity;
import com.galririo.app.work.ui.home.activity.MyWalletActivity;
import com.galririo.app.work.ui.home.integral.IntegralRecordActivity;
import com.galririo.app.work.ui.home.match.RewardRecordActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The menu of the "me" tab. Every row except share needs a login; survey and share are posted as
 * events that Homepage5Fragment handles. The messages row shows a dot while setMessage(true).
 */
public class Homepage5Adapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Each constant is both a row position and an index into TITLES, so reordering rows means
     * changing the constants and the array together.
     */
    private static final int ROW_MESSAGE = 0;
    private static final int ROW_ORDER = 1;
    private static final int ROW_WALLET = 2;
    private static final int ROW_CARD = 3;
    private static final int ROW_EXAM = 4;
    private static final int ROW_INTEGRAL = 5;
    private static final int ROW_REWARD = 6;
    private static final int ROW_INVESTIGATE = 7;
    private static final int ROW_SHARE = 8;
    /**
     * Indexed by the ROW_ constants above.
     */
    private static final String[] TITLES = {"我的消息", "我的订单", "我的钱包", "我的卡券", "考试记录", "积分记录", "奖励记录", "问卷调研", "分享好友"};

    /**
     * Used both to inflate rows and as the context passed when starting the menu's screens.
     */
    private Context mContext;
    private boolean hasMessage;

    public Homepage5Adapter(Context context) {
        this.mContext = context;
    }

    public void setMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        // Only row 0 is rebound, so the dot shows or hides without redrawing the other rows.
        notifyItemChanged(ROW_MESSAGE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_homepage5_menu, parent, false));
        // The position is read when the row is tapped, so a recycled holder acts for the row it
        // currently shows.
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text(R.id.tvTitle, TITLES[position]);
        // Every row layout has the dot view, so it is set on each bind: GONE on recycled rows
        // other than messages, and on the messages row it follows hasMessage.
        holder.setVisibility(R.id.vDot, position == ROW_MESSAGE && hasMessage ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed by the title array, so there are always nine rows.
        return TITLES.length;
    }

    private void onRowClick(int position) {
        // Share is checked before the login wrapper, so it works for users who are not logged in.
        if (position == ROW_SHARE) {
            EventBus.getDefault().post(new ShareEvent());
            return;
        }
        // The switch runs inside the callback and uses the position captured at tap time.
        // ROW_SHARE has no case because it returned above.
        UserManager.instance().doThingsWidthLogin(mContext, () -> {
            switch (position) {
                case ROW_MESSAGE:
                    BaseActivity.startOtherActivity(mContext, MessageActivity.class);
                    break;
                case ROW_ORDER:
                    BaseActivity.startOtherActivity(mContext, MyOrderActivity.class);
                    break;
                case ROW_WALLET:
                    BaseActivity.startOtherActivity(mContext, MyWalletActivity.class);
                    break;
                case ROW_CARD:
                    BaseActivity.startOtherActivity(mContext, MyCardActivity.class);
                    break;
                case ROW_EXAM:
                    BaseActivity.startOtherActivity(mContext, MyExamActivity.class);
                    break;
                case ROW_INTEGRAL:
                    IntegralRecordActivity.start(mContext);
                    break;
                case ROW_REWARD:
                    RewardRecordActivity.start(mContext);
                    break;
                // The survey is posted as an event, not started here, so whoever subscribes
                // decides how to open it.
                case ROW_INVESTIGATE:
                    EventBus.getDefault().post(new OpenInvestigateEvent());
                    break;
            }
        });
    }
}
