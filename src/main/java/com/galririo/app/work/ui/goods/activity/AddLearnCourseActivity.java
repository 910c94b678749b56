/*
 * Lets the user pick a date and a time and type some text, then returns them to the calling
 * activity as an AddLearnCourseBean. start opens this screen for a result with
 * REQUEST_FOR_ADD_COURSE. initView fills in the date from CourseTableActivity.checkedCalendar when
 * that static is set, or today otherwise, and always fills in the current time. The two picker
 * handlers overwrite the date or time text. tvConfirm joins both texts, parses them back into a
 * Date and finishes with RESULT_OK, and the caller then reads the bean through
 * parseActivityResult.
 */
package com.galririo.app.work.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.common.utils.ToastHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 往学习计划表中添加课程
 */
public class AddLearnCourseActivity extends BaseActivity {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Request code that start passes to startActivityForResult, so the caller can tell this
     * screen's result from its other results.
     */
    public static final int REQUEST_FOR_ADD_COURSE = 1301;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddLearnCourseActivity.class), REQUEST_FOR_ADD_COURSE);
    }


    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_add_learn_course;
    }

    @Override
    protected void initView() {
        final Calendar calendar = Calendar.getInstance();
        // checkedCalendar is static state shared with CourseTableActivity; only the date comes
        // from it, and the time below is always taken from now.
        if (CourseTableActivity.checkedCalendar != null) {
            tvDate.setText(
                new SimpleDateFormat("yyyy-MM-dd")
                    .format(CourseTableActivity.checkedCalendar.getTimeInMillis()));
        } else {
            tvDate.setText(
                new SimpleDateFormat("yyyy-MM-dd")
                    .format(calendar.getTimeInMillis()));
        }
        tvTime.setText(
            new SimpleDateFormat("HH:mm:ss")
                .format(calendar.getTimeInMillis()));
    }

    @Override
    protected void initData() {

    }


    /**
     * Opens a picker with only year, month and day columns; the chosen date is written back in the
     * same yyyy-MM-dd pattern that tvConfirm parses.
     */
    @OnClick(R.id.llChooseDate)
    void llChooseDate() {
        TimePickerView view = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                tvDate.setText(dateStr);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
            .build();
        // The picker always opens on today, even when tvDate shows a different date.
        view.setDate(Calendar.getInstance());
        view.show();
    }

    /**
     * Same flow as llChooseDate but with only hour, minute and second columns, written back as
     * 24-hour HH:mm:ss.
     */
    @OnClick(R.id.llChooseSpecTime)
    void llChooseSpecTime() {
        TimePickerView view = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timeStr = new SimpleDateFormat("HH:mm:ss").format(date);
                tvTime.setText(timeStr);
            }
        }).setType(new boolean[]{false, false, false, true, true, true})
            .build();
        view.setDate(Calendar.getInstance());
        view.show();
    }

    @OnClick(R.id.tvConfirm)
    void tvConfirm() {
        String content = etContent.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces is rejected with a warning and
        // no result is set.
        if (content.length() == 0) {
            ToastHelper.warn("请输入内容");
            return;
        }
        // Joining the texts with one space gives exactly the yyyy-MM-dd HH:mm:ss pattern that is
        // parsed next.
        String dateTime = tvDate.getText() + " " + tvTime.getText();
        try {
            AddLearnCourseBean bean = new AddLearnCourseBean(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime), content);

            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            setResult(RESULT_OK, intent);
            finish();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the extra that tvConfirm stored under "bean". data must be the Intent from a RESULT_OK
     * result, because a null Intent throws here.
     */
    public static AddLearnCourseBean parseActivityResult(Intent data) {
        return (AddLearnCourseBean) data.getSerializableExtra("bean");
    }
}
