/*
 * Feeds a RecyclerView that shows one law: position 0 is a header built from a LawTitleBean, and
 * each later position shows one LawDetailItemBean paragraph. The paragraph list is held by
 * reference, so the caller changes it and notifies. The header bean arrives separately through
 * setLawTitleBean, which refreshes only position 0. getItemViewType picks the row kind from the
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder checks the
 * holder class to fill it.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;
import com.galririo.app.common.model.beans.LawTitleBean;

import java.util.List;

public class LawDetailAdapter extends RecyclerView.Adapter {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;

    private Context context;
    /**
     * Shared with the caller, not copied. Adapter position n reads index n - 1 here.
     */
    List<LawDetailItemBean> lawDetailList;

    private LawTitleBean lawTitleBean;

    public void setLawTitleBean(LawTitleBean lawTitleBean) {
        this.lawTitleBean = lawTitleBean;
        // Only the header depends on this bean, so the content rows are not rebound.
        notifyItemChanged(0);
    }

    public LawDetailAdapter(Context context, List<LawDetailItemBean> lawDetailList) {
        this.context = context;
        this.lawDetailList = lawDetailList;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 3 paragraphs give 4 rows, and an empty list still shows
        // the header row.
        return lawDetailList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_law_detail_header, parent, false));
        } else {
            holder = new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_law_detail_conent, parent, false));
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            // Until a title bean is set, the header is left as inflated, with no text.
            // setLawTitleBean later rebinds position 0.
            if (lawTitleBean == null) return;
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.tvTitle.setText(lawTitleBean.getTitle());
            headerHolder.tvDepartment.setText("【发布部门】" + lawTitleBean.getDepartment());
            headerHolder.tvDocNumber.setText("【发布字号】" + lawTitleBean.getSize());
            headerHolder.tvIssueTime.setText("【发布时间】" + lawTitleBean.getIssue());
            headerHolder.tvImplementTime.setText("【实施时间】" + lawTitleBean.getImplement());

            // The summary line collapses when the content is null or empty rather than leaving a
            // blank gap.
            headerHolder.tvContent.setVisibility(TextUtils.isEmpty(lawTitleBean.getContent()) ? View.GONE : View.VISIBLE);
            headerHolder.tvContent.setText(lawTitleBean.getContent());
        } else if (holder instanceof ContentHolder) {
            // Shifts by one for the header, so adapter position 3 reads list index 2.
            LawDetailItemBean item = lawDetailList.get(position - 1);
            ContentHolder contentHolder = (ContentHolder) holder;

            // Bold items show their text in tvTitle and hide tvContent, and normal items do the
            // reverse. Both views get the same text, so the type only decides which one is
            // visible.
            contentHolder.tvTitle.setVisibility(item.isBold() ? View.VISIBLE : View.GONE);
            contentHolder.tvContent.setVisibility(item.isBold() ? View.GONE : View.VISIBLE);
            // The note line collapses when paraphrase is null or empty.
            contentHolder.tvMark.setVisibility(TextUtils.isEmpty(item.paraphrase) ? View.GONE : View.VISIBLE);

            contentHolder.tvTitle.setText(item.content);
            contentHolder.tvContent.setText(item.content);
            contentHolder.tvMark.setText(item.paraphrase);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. onCreateViewHolder treats any type other than TYPE_HEADER
        // as content.
        return position == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvText1)
        TextView tvDepartment;
        @BindView(R.id.tvText2)
        TextView tvDocNumber;
        @BindView(R.id.tvText3)
        TextView tvIssueTime;
        @BindView(R.id.tvText4)
        TextView tvImplementTime;
        @BindView(R.id.tvText5)
        TextView tvContent;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvMark)
        TextView tvMark;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
