/*
 * Shows the points ranking. initData requests it from the presenter, and onGetIntegralRank puts
 * the user's own points and place at the top. It then fills up to three podium slots from the head
 * of the returned list and hands the remaining entries to MyRankAdapter through listBeans. The
 * adapter holds the same listBeans object that onGetIntegralRank appends to, so listBeans must
 * stay the list created in initView. notifyDataSetChanged is what makes the adapter show the
 * appended rows.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.IntegralRankBean;
import com.galririo.app.work.ui.home.adapter.MyRankAdapter;
import com.galririo.app.work.ui.home.presenter.RankPresenter;
import com.galririo.app.work.ui.home.view.RankView;

import java.util.ArrayList;
import java.util.List;

public class MyRankActivity extends BaseMvpActivity<RankView, RankPresenter> implements RankView {
    @BindView(R.id.rv_my_rank)
    RecyclerView mRvRank;

    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvRankNum)
    TextView tvRankNum;
    //前三名布局
    @BindViews({R.id.llRank1, R.id.llRank2, R.id.llRank3})
    List<LinearLayout> llLayouts;
    //前三名头像
    @BindViews({R.id.ivAvatar1, R.id.ivAvatar2, R.id.ivAvatar3})
    List<ImageView> ivAvatars;
    //前三名昵称
    @BindViews({R.id.tvNickname1, R.id.tvNickname2, R.id.tvNickname3})
    List<TextView> tvNicknames;
    //前三名积分
    @BindViews({R.id.tvIntegral1, R.id.tvIntegral2, R.id.tvIntegral3})
    List<TextView> tvIntegrals;

    private MyRankAdapter adapter;
    /**
     * Shared with the adapter from initView on; it starts empty and holds only entries from rank
     * four down.
     */
    List<IntegralRankBean.ListBean> listBeans;

    @Override
    protected void initView() {
        listBeans = new ArrayList<>();
        // All three slots start hidden, and only those that receive an entry are shown. A list
        // shorter than three therefore leaves the unused slots invisible.
        for(LinearLayout layout : llLayouts){
            layout.setVisibility(View.INVISIBLE);
        }

        mRvRank.setLayoutManager(new NoScrollLinearLayoutManager(this));
        adapter = new MyRankAdapter(this, listBeans);
        mRvRank.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getIntegralRank();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_rank;
    }

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    public void onGetIntegralRank(IntegralRankBean bean) {
        tvIntegral.setText(bean.getIntegral());
        tvRankNum.setText(String.format("第 %s 名", bean.getRanking()));

        List<IntegralRankBean.ListBean> list = bean.getList();
        if(list != null && list.size() > 0) {
            // The same index i picks the slot in all four view lists, which are ordered rank 1 to
            // 3. With 2 entries, slots 0 and 1 are filled and slot 2 stays invisible.
            for (int i = 0; i < Math.min(3, list.size()); i++) {
                llLayouts.get(i).setVisibility(View.VISIBLE);
                IntegralRankBean.ListBean item = list.get(i);
                Glide.with(this).load(item.getAvatar()).into(ivAvatars.get(i));
                tvNicknames.get(i).setText(item.getNickname());
                tvIntegrals.get(i).setText(String.format("%s分", item.getIntegral()));
            }

            // With 10 entries, subList(3, 10) passes the 7 entries after the podium to the
            // adapter. listBeans is not cleared first, so each call adds to whatever earlier calls
            // put there.
            if (list.size() > 3) {
                listBeans.addAll(list.subList(3, list.size()));
                adapter.notifyDataSetChanged();
            }
        }
    }


}
