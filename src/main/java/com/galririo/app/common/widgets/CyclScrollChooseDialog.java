/*
 * A full-width dialog with a non-cyclic wheel of text labels. The chosen label and its index are
 * written into public fields on the dialog, and the listener reads them when the confirm button
 * calls onNext. The Builder takes either ready-made strings plus a label to preselect, or any list
 * whose items are shown through String.valueOf. Cancel dismisses the dialog and clears the chosen
 * label, while confirm leaves dismissal to the listener.
 */
package com.galririo.app.common.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.galririo.app.R;

import java.util.ArrayList;
import java.util.List;

public class CyclScrollChooseDialog extends Dialog {
    /**
     * Label of the most recent wheel selection. It is null before any selection is reported and
     * again after cancel.
     */
    public String data;
    public String prov;
    public String city;
    /**
     * Stays -1 until the wheel reports a selection; cancel does not reset it.
     */
    public int position=-1;
    public int positionProv=-1;
    public int positionCity=-1;
    public CyclScrollChooseDialog(Context context) {
        super(context);
    }
    public  int getPosition(){
        return position;
    }
    public  void setPosition(int position){
        this.position=position;

    }
    public CyclScrollChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
    }
    /**
     * 对话框监听按钮点击监听
     */
    public interface OnButtonClickListener {
        /**
         * 确定
         */
        public void onNext(CyclScrollChooseDialog dialog);
    }
    /**
     * 对话框的内容Bulider类
     */
    public static class Builder {
        private Context mContext;
        private OnButtonClickListener mListener;
        private CycleWheelView mCycleWheelView;
        private List<String> mLists;
        private List mListObj;
        private String paraData;
        private Button bt_yes;
        private Button bt_no;
        private int type=0;
        /**
         * Labels keep the list's order, so a reported position indexes the same item in the
         * original list.
         */
        public Builder(Context context,List lists,  int type) {
            this.mContext = context;
            this.mListObj = lists;
            this.type = type;
            // The wheel shows each object's text; no label is pre-selected.
            this.mLists = new ArrayList<>();
            for (Object item : lists) {
                mLists.add(String.valueOf(item));
            }
            this.paraData = "";
        }
        /**
         * The list is used as given, and data is compared with equals during build, so data must
         * be non-null.
         */
        public Builder(Context context, List<String> lists, String data) {
            this.mContext = context;
            this.mLists = lists;
            this.paraData = data;
        }
        public Builder setListener(OnButtonClickListener listener) {
            this.mListener = listener;
            return this;
        }
        @SuppressLint("InflateParams")
        public CyclScrollChooseDialog build() {
            final CyclScrollChooseDialog dialog = new CyclScrollChooseDialog(mContext, R.style.CustomDialog);
            View contentView = View.inflate(mContext, R.layout.layout_cyclview_dialog, null);
            mCycleWheelView = contentView.findViewById(R.id.pickerscrlllview);
            bt_yes=contentView.findViewById(R.id.picker_yes);
            bt_no=contentView.findViewById(R.id.picker_no);
           // Index of the label equal to paraData. The loop keeps the last match and stays -1 when
           // nothing matches. Example: labels A, B, A with data A give 2.
           int num=-1;
            for(int i=0;i<mLists.size();i++){
               if(paraData.equals(mLists.get(i))){
                   num=i;
                }
            }
            mCycleWheelView.setLabels(mLists);
            mCycleWheelView.setSelection(num);
            // 设置背景是否渐变
            mCycleWheelView.setAlphaGradual(0.5f);
            mCycleWheelView.setCycleEnable(false);
            mCycleWheelView.setDivider(Color.parseColor("#abcdef"), 2);
            mCycleWheelView.setSolid(0xffffffff, 0xffffffff);
            mCycleWheelView.setLabelColor(Color.parseColor("#CCCCCC"));
            mCycleWheelView.setLabelSelectColor(0xff000000);
            // Writes the label and index straight into the dialog's public fields, where onNext
            // callers read them.
            mCycleWheelView.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String label) {
                    dialog.data=label;
                    dialog.position=position;
                }
            });
            // Clearing data after dismiss lets a caller tell a cancelled dialog apart by a null
            // data.
            bt_no.setOnClickListener((view)  ->{
                dialog.dismiss();
                dialog.data=null;
            });

            // Without a listener, the confirm button gets no handler and does nothing.
            if(mListener != null){
                bt_yes.setOnClickListener((view)  ->{
                    mListener.onNext(dialog);
                });
            }
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
