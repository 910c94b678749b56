/*
 * Shows WithdrawListItem records in a vertical RecyclerView. initView creates an empty list and an
 * adapter that shares that same list instance. initData asks the presenter for the records. The
 * presenter answers through onGetWithdrawList, which replaces the shared list's contents and tells
 * the adapter to redraw. onGetWithdrawList relies on initView having already created the list and
 * the adapter.
 */
package com.galririo.app.work.ui.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.WithdrawListItem;
import com.galririo.app.work.ui.home.adapter.WithDetailsAdapter;
import com.galririo.app.work.ui.home.presenter.WithdrawalDetailsPresenter;
import com.galririo.app.work.ui.home.view.WithdrawalDetailsView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalDetailsActivity extends BaseMvpActivity<WithdrawalDetailsView, WithdrawalDetailsPresenter> implements WithdrawalDetailsView {


    @BindView(R.id.rv_with_details)
    RecyclerView mRvWithDetails;

    private WithDetailsAdapter adapter;
    /**
     * The adapter holds this exact instance, so it must be changed in place; reassigning it would
     * leave the adapter showing the old list.
     */
    List<WithdrawListItem> withdrawItems;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_withdrawal_details;
    }

    @Override
    protected void initView() {
        withdrawItems = new ArrayList<>();
        mRvWithDetails.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithDetailsAdapter(this, withdrawItems);
        mRvWithDetails.setAdapter(adapter);
    }

    @Override
    protected void initData() {
                // Makes one request with the arguments 1 and 100; the result comes back through
                // onGetWithdrawList.
                mPresenter.getWithdrawList(1,100);

    }

    @Override
    protected WithdrawalDetailsPresenter createPresenter() {
        return new WithdrawalDetailsPresenter();
    }

    @Override
    public void onGetWithdrawList(List<WithdrawListItem> withdrawListItemList) {
        // Clearing before adding makes each response replace the rows instead of appending to
        // them; an empty response leaves the screen with no rows.
        withdrawItems.clear();
        withdrawItems.addAll(withdrawListItemList);
        // Redraws every row, because no per-position change information is kept.
        adapter.notifyDataSetChanged();
    }



}
