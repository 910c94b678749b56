/*
 * A two-wheel picker dialog for choosing a range from one list of labels. The first wheel picks
 * the lower bound, and each of its selections refills the second wheel with the labels from that
 * index onward, so the upper choice cannot come before the lower one. The Builder inflates the
 * layout, wires both wheels and buttons, and writes each selection into the dialog's public
 * fields. The confirm listener reads those fields from the dialog it receives in onNext.
 */
package com.galririo.app.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.galririo.app.R;

import java.util.ArrayList;
import java.util.List;

public class CyclTwoScrollChooseDialog extends Dialog {
    /**
     * Both are null after cancel. max starts as the first wheel's label until the second wheel
     * reports its own selection.
     */
    public String min;
    public String max;
    /**
     * Both stay -1 until the matching wheel reports a selection. maxPosition indexes the second
     * wheel's shortened list, so outside the no-limit first-item case the list index is
     * minPosition + maxPosition: min at 1 over [a,b,c] gives [b,c], and picking c gives
     * maxPosition 1, list index 2.
     */
    public int minPosition=-1;
    public int maxPosition=-1;

    public CyclTwoScrollChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CyclTwoScrollChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度
    }

    public static class Builder {
        private CycleWheelView mCycleWheelViewProv;
        private CycleWheelView mCycleWheelViewCity;
        private Context mContext;
        /**
         * The constructor replaces this with the caller's list itself. mListsCity is one buffer
         * that is cleared and refilled on each first-wheel selection.
         */
        private List<String> mLists = new ArrayList<String>();
        private List<String> mListsCity = new ArrayList<String>();

        private Button bt_yes, bt_no;
        /**
         * Only matters when the first wheel is at position 0.
         */
        private boolean mNoLimit = false;
        private OnButtonClickListener mListener;

        public Builder(Context context, List<String> list) {
            mContext = context;
            mLists = list;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setTwoListNoLimit(boolean noLimit) {
            mNoLimit = noLimit;
            return this;
        }

        /**
         * setListener must be called before build, because the confirm click is wired only if a
         * listener is already set at this point.
         */
        public CyclTwoScrollChooseDialog build() {
            final CyclTwoScrollChooseDialog dialog = new CyclTwoScrollChooseDialog(mContext, R.style.CustomDialog);
            View layout = View.inflate(mContext, R.layout.layout_cyclview_city, null);
            mCycleWheelViewProv = layout.findViewById(R.id.cycle_prov);
            mCycleWheelViewCity = layout.findViewById(R.id.cycle_city);
            bt_yes = layout.findViewById(R.id.picker_yes);
            bt_no = layout.findViewById(R.id.picker_no);
            //加载省份数据
            mCycleWheelViewProv.setLabels(mLists);
            mCycleWheelViewProv.setAlphaGradual(0.5f);
            mCycleWheelViewProv.setCycleEnable(false);
            mCycleWheelViewProv.setDivider(Color.parseColor("#abcdef"), 2);
            mCycleWheelViewProv.setSolid(Color.WHITE, Color.WHITE);
            mCycleWheelViewProv.setLabelColor(Color.parseColor("#CCCCCC"));
            mCycleWheelViewProv.setLabelSelectColor(Color.BLACK);

            // The second wheel is labelled and styled only inside this callback, so it has no
            // labels until the first wheel reports a selection.
            mCycleWheelViewProv.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String label) {
                    // max follows min because the second wheel's list restarts with label at its index
                    // 0. maxPosition is not touched here.
                    dialog.min = label;
                    dialog.max = label;
                    dialog.minPosition=position;
                    //label的值也算一下
                    mListsCity.clear();
                    // With mNoLimit set, choosing the first item leaves the second wheel a single
                    // empty label. Otherwise it gets items from position to the end: list [a,b,c]
                    // at position 1 gives [b,c].
                    if (mNoLimit && position == 0) {
                        mListsCity.add("");
                    } else if (mNoLimit) {
                        for (int i = position; i < mLists.size(); i++) {
                            mListsCity.add(mLists.get(i));
                        }
                    } else {
                        for (int i = position; i < mLists.size(); i++) {
                            mListsCity.add(mLists.get(i));
                        }
                    }
                    mCycleWheelViewCity.setLabels(mListsCity);
                    mCycleWheelViewCity.setAlphaGradual(0.5f);
                    mCycleWheelViewCity.setCycleEnable(false);
                    mCycleWheelViewCity.setDivider(Color.parseColor("#abcdef"), 2);
                    mCycleWheelViewCity.setSolid(Color.WHITE, Color.WHITE);
                    mCycleWheelViewCity.setLabelColor(Color.parseColor("#CCCCCC"));
                    mCycleWheelViewCity.setLabelSelectColor(Color.BLACK);
                }
            });
            mCycleWheelViewCity.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String label) {
                    // Replaces the label copied from min by the first wheel's callback.
                    dialog.max  = label;
                    dialog.maxPosition=position;
                }
            });
            // Cancel clears min and max but leaves both positions at their last values.
            bt_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.min = null;
                    dialog.max = null;
                }
            });
            // Without a listener the confirm button does nothing and does not dismiss the dialog.
            if (mListener != null) {
                bt_yes.setOnClickListener(v -> mListener.onNext(dialog));
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Confirm does not dismiss here, so the handler receives the dialog to read its fields and
     * dismiss it itself.
     */
    public interface OnButtonClickListener {
        void onNext(CyclTwoScrollChooseDialog dialog);
    }
}
