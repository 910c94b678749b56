/*
 * Lets the user pick a forum category and post a question. initView sets up a wrapping grid of
 * category chips backed by categoryList, and initData asks the presenter for the categories.
 * onGetForumCategories fills the list in place, and the selection listener records the picked
 * category in currentCategory. The post tap checks for text and a category before calling the
 * presenter's forumPost, and onForumPostSucceed closes the screen. The adapter holds the
 * categoryList object itself, so the list must be changed in place rather than replaced.
 */
package com.galririo.app.work.ui.home.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galririo.app.R;
import com.galririo.app.common.adapter.SelectionAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ForumCategoryBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.presenter.PublishProblemPresenter;
import com.galririo.app.work.ui.home.view.PublishProblemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布问题
 */
public class PublishProblemActivity extends BaseMvpActivity<PublishProblemView, PublishProblemPresenter> implements PublishProblemView {
    @BindView(R.id.rv_my_type)
    RecyclerView mRvMyType;
    @BindView(R.id.etContent)
    EditText etContent;
    private SelectionAdapter<ForumCategoryBean> adapter;
    /**
     * The same object is handed to the adapter in initView; onGetForumCategories refills it
     * instead of assigning a new list.
     */
    List<ForumCategoryBean> categoryList;
    /**
     * Null until the first tap on a category, which tvPost checks before posting.
     */
    ForumCategoryBean currentCategory;

    @Override
    protected void initView() {
        // Chips run in rows and wrap onto new lines. Vertical scrolling is turned off, so the grid
        // lays out all its rows instead of scrolling on its own.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this,
                FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRvMyType.setLayoutManager(flexboxLayoutManager);
        categoryList = new ArrayList<>();
        adapter = new SelectionAdapter<ForumCategoryBean>(this, R.layout.item_post_category, categoryList,
                100) {
            @Override
            protected void onBindData(ViewHolder holder, int position, ForumCategoryBean item, boolean isSelected, boolean isAfterClick) {
                // A selected chip gets the selected drawable with white text; the others get the
                // normal drawable with dark text.
                holder.background(R.id.tvTitle, isSelected ? R.drawable.bg_post_cate_selected : R.drawable.bg_post_cate_normal);
                holder.textColor(R.id.tvTitle, isSelected ? 0xffffffff : 0xff222222);
                holder.text(R.id.tvTitle, item.getTitle());
            }
        };

        // The third argument is isAfterClick, not a selected state: a single-selection list has no
        // deselect (a tap on the selected row is ignored), so currentCategory is the row shown
        // selected.
        adapter.setOnSelectionChangedListener(new SelectionAdapter.OnSelectionChangedListener<ForumCategoryBean>() {
            @Override
            public void onSingleSelectionChanged(ForumCategoryBean item, int position, boolean isSelected) {
                currentCategory = item;
            }
        });
        mRvMyType.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getForumCategory();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_publish_problem;
    }

    @Override
    protected PublishProblemPresenter createPresenter() {
        return new PublishProblemPresenter();
    }

    @OnClick(R.id.tvPost)
    void tvPost(){
        // Text that is only whitespace counts as empty here. The trim is used only for this check,
        // and the untrimmed text is what gets posted.
        if(etContent.getText().toString().trim().length() == 0){
            ToastHelper.warn("请输入内容");
            return;
        }
        // The content check comes first, so an empty post with no category warns about the
        // content.
        if(currentCategory == null){
            ToastHelper.warn("请选择类别");
            return;
        }

        mPresenter.forumPost(currentCategory.getId(), etContent.getText().toString());
    }

    @Override
    public void onGetForumCategories(List<ForumCategoryBean> categories) {
        // A null result leaves the current chips as they are. A non-null one clears and refills
        // the shared list, then tells the adapter to redraw.
        if(categories != null){
            categoryList.clear();
            categoryList.addAll(categories);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onForumPostSucceed() {
        // The screen closes only on success; on failure it stays open with the text and category
        // still set.
        finish();
    }


}
