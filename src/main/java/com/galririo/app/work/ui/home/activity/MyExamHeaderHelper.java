/*
 * Holds the four summary TextViews of the exam list header. The private constructor binds them
 * against the inflated header view. setData copies a MyExamBean's max, qualified, disqualification
 * and count values into them, and MyExamActivity calls it on every response.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;
import com.galririo.app.common.model.beans.MyExamBean;

public class MyExamHeaderHelper {

    @BindView(R.id.tvHighestScore)
    TextView tvHighestScore;
    @BindView(R.id.tvPassTimes)
    TextView tvPassTimes;
    @BindView(R.id.tvNoPassTimes)
    TextView tvNoPassTimes;
    @BindView(R.id.tvExamTestTimes)
    TextView tvExamTestTimes;

    private MyExamHeaderHelper(View headerView) {
        ButterKnife.bind(this, headerView);
    }

    public static MyExamHeaderHelper newInstance(View headerView) {
        return new MyExamHeaderHelper(headerView);
    }

    public void setData(MyExamBean bean) {
        tvHighestScore.setText(bean.getMax());
        tvPassTimes.setText(bean.getQualified());
        tvNoPassTimes.setText(bean.getDisqualification());
        tvExamTestTimes.setText(bean.getCount());
    }
}
