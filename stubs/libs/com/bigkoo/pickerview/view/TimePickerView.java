// Stand-in for Android-PickerView's TimePickerView: a plain AlertDialog holding one NumberPicker
// per field chosen with setType (year, month, day, hour, minute, second). "确定" hands the chosen
// moment to the OnTimeSelectListener; "取消" just closes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final boolean[] type;
    private final String title;
    private final OnTimeSelectListener listener;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, String title, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.title = title;
        this.listener = listener;
    }

    /** The moment the wheels start on; fields not shown keep this value in the result. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        final Calendar chosen = (Calendar) date.clone();
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) continue;
            NumberPicker picker = new NumberPicker(context);
            int field = FIELDS[i];
            boolean year = field == Calendar.YEAR;
            int value = chosen.get(field);
            // Months are shown 1-12; years span 100 back and 100 ahead of the start date.
            picker.setMinValue(year ? value - 100 : chosen.getActualMinimum(field) + (field == Calendar.MONTH ? 1 : 0));
            picker.setMaxValue(year ? value + 100 : field == Calendar.DAY_OF_MONTH ? 31
                    : chosen.getActualMaximum(field) + (field == Calendar.MONTH ? 1 : 0));
            picker.setValue(field == Calendar.MONTH ? value + 1 : value);
            pickers[i] = picker;
            row.addView(picker);
        }
        // The day wheel follows the chosen month's length.
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDays(pickers, chosen);
        if (pickers[0] != null) pickers[0].setOnValueChangedListener(fitDays);
        if (pickers[1] != null) pickers[1].setOnValueChangedListener(fitDays);
        fitDays(pickers, chosen);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    read(pickers, chosen);
                    listener.onTimeSelect(chosen.getTime(), row);
                })
                .show();
    }

    private static void read(NumberPicker[] pickers, Calendar into) {
        int day = pickers[2] != null ? pickers[2].getValue() : into.get(Calendar.DAY_OF_MONTH);
        readAllButDay(pickers, into);
        into.set(Calendar.DAY_OF_MONTH, Math.min(day, into.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Sets the shown fields except the day, with the day at 1 so a short month does not roll over. */
    private static void readAllButDay(NumberPicker[] pickers, Calendar into) {
        into.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null || FIELDS[i] == Calendar.DAY_OF_MONTH) continue;
            into.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? pickers[i].getValue() - 1 : pickers[i].getValue());
        }
    }

    private static void fitDays(NumberPicker[] pickers, Calendar chosen) {
        if (pickers[2] == null) return;
        Calendar month = (Calendar) chosen.clone();
        readAllButDay(pickers, month);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
