/*
 * Shows one question, its answer as HTML in a WebView behind a reveal button, and the user's note
 * for that question. newInstance stores a type and a question bean in the arguments. initView
 * reads them, hides the answer and renders the question, and the lazy-load hook then fetches the
 * note. Each note request goes to one of two presenter methods, chosen by type. Presenter
 * callbacks switch the layout between showing the note with an edit button and showing an add
 * area; saving a note triggers a new fetch.
 */
package com.galririo.app.work.ui.goods.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.TopicDetailBean;
import com.galririo.app.common.model.beans.TopicNoteBean;
import com.galririo.app.common.widgets.CommentDialog;
import com.galririo.app.work.ui.goods.presenter.TopicParsFragmentPresenter;
import com.galririo.app.work.ui.goods.view.TopicParsFragmentView;

/**
 * 显示题目、网页形式的解析和笔记
 */
public class TopicParsFragment extends BaseMvpFragment<TopicParsFragmentView, TopicParsFragmentPresenter> implements TopicParsFragmentView {
    /**
     * Either of the constants below, or -1 to hide the whole content area; a value other than
     * TYPE_QUESTION_LIBRARY sends note requests to the past-topic presenter methods.
     */
    int type;

    public static final int TYPE_QUESTION_LIBRARY = 1;
    public static final int TYPE_HISTORY_REAL_QUESTION = 2;

    @BindView(R.id.ll_item)
    LinearLayout mLLitem;
    @BindView(R.id.ll_content)
    LinearLayout mLLContent;
    @BindView(R.id.ll_add)
    LinearLayout mLLadd;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_select_pars)
    TextView mTvSelectPars;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

    private TopicDetailBean.ListBean bean;

    public static TopicParsFragment newInstance(int type, TopicDetailBean.ListBean bean) {
        TopicParsFragment fragment = new TopicParsFragment();
        Bundle args = new Bundle();
        // Stored through putSerializable as a boxed Integer, which getInt in initView still reads
        // back as an int.
        args.putSerializable("type", type);
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        // Depends on type having been read in initView; with -1 nothing is shown, so no note is
        // fetched.
        if (type == -1) {
            return;
        }
        getNote();
    }

    public int getAnalysisVisibility() {
        return mLLitem.getVisibility();
    }

    /**
     * Keeps the reveal button and the answer area opposite each other: when the answer is visible
     * the button is hidden, and the reverse.
     */
    public void setAnalysisVisibility(int visibility) {
        mLLitem.setVisibility(visibility);
        if (getAnalysisVisibility() == View.VISIBLE) {
            mTvSelectPars.setVisibility(View.GONE);
        } else {
            mTvSelectPars.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        bean = (TopicDetailBean.ListBean) getArguments().getSerializable("bean");
        type = getArguments().getInt("type");
        if (type == -1) {
            llContainer.setVisibility(View.GONE);
            return;
        }
        // The answer starts hidden until tv_select_pars is clicked.
        setAnalysisVisibility(View.GONE);
        tvQuestion.setText(bean.getTopic());
        // With an empty answer no page is loaded, so the WebView stays blank.
        if (!TextUtils.isEmpty(bean.getAnswer())) {
            // Wraps the answer fragment in a full page whose style sets a device-width viewport,
            // zero spacing, a light grey background and a fixed font size and line height for
            // every element.
            String html = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0\">" +
                    "<style>*{padding:0;margin:0;background:rgb(248,248,248);font-family:sans-serif!important;white-space: normal!important;" +
                    "font-size:15px!important;line-height:23px!important;}</style>" + "</head>" + "<body>" + bean.getAnswer() + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", null, null);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_topic_pars;
    }

    @OnClick(R.id.tv_select_pars)
    void showPars() {
        setAnalysisVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_edit)
    void editContent() {
        editNote();
    }

    @OnClick(R.id.ll_add)
    void llAdd() {
        editNote();
    }

    private void editNote() {
        new CommentDialog.Builder(getContext()).setTitle("添加笔记").setHint("请输入笔记内容").setCharacterLimitCount(1000).setListener(new CommentDialog.OnButtonClickListener() {

            @Override
            public void onConfirm(Dialog dialog, String comment) {
                dialog.dismiss();
                // Only TYPE_QUESTION_LIBRARY goes to addTopicNote; every other type, including
                // TYPE_HISTORY_REAL_QUESTION, goes to addPastTopicNote.
                if (type == TYPE_QUESTION_LIBRARY) {
                    getPresenter().addTopicNote(bean.getId(), comment);
                } else {
                    getPresenter().addPastTopicNote(bean.getId(), comment);
                }

            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).build().show();
    }

    @Override
    protected TopicParsFragmentPresenter createPresenter() {
        return new TopicParsFragmentPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources once the fragment goes away.
        webView.destroy();
    }

    @Override
    public void onAddedNote() {
        // Fetches the note again so the saved text appears through onGetTopicNote.
        getNote();
    }

    @Override
    public void onHasNotNote() {
        setNoteDisplay(false);
    }

    @Override
    public void onGetTopicNote(TopicNoteBean bean) {
        mTvContent.setText(bean.getContent());
        setNoteDisplay(true);
    }


    private void setNoteDisplay(boolean hasNote) {
        // The content and edit views always have the opposite visibility to the add area, so
        // exactly one of the two states is shown.
        mLLContent.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        mTvEdit.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        mLLadd.setVisibility(hasNote ? View.GONE : View.VISIBLE);
    }

    private void getNote() {
        if (type == TYPE_QUESTION_LIBRARY) {
            getPresenter().getTopicNote(bean.getId());
        } else {
            getPresenter().getPastTopicNote(bean.getId());
        }
    }
}
