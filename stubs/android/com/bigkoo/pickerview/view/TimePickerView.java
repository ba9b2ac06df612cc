/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with a
 * title, cancel and submit texts and one NumberPicker per shown field (year, month, day, hour,
 * minute, second), kept within the range; submit hands the chosen Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final Calendar start;
    private final Calendar end;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    /** type says which of year, month, day, hour, minute and second are shown; start or end may be null. */
    public TimePickerView(Context context, final OnTimeSelectListener listener, String title,
            String cancelText, String submitText, boolean[] type, Calendar start, Calendar end) {
        super(context);
        this.start = start;
        this.end = end;
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, cancelText, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = text(context, title, padding);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = text(context, submitText, padding);
        submit.setOnClickListener(v -> {
            dismiss();
            listener.onTimeSelect(date.getTime(), v);
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setMinValue(i == 0 ? (start != null ? start.get(Calendar.YEAR) : 1900) : MIN[i]);
            wheels[i].setMaxValue(i == 0 ? (end != null ? end.get(Calendar.YEAR) : 2100) : MAX[i]);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> readWheels());
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(bar);
        content.addView(row);
        setContentView(content);
        clampAndShow();
    }

    private static TextView text(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Takes the date from the wheels; the day is kept within the chosen month. */
    private void readWheels() {
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, wheels[0].getValue());
        date.set(Calendar.MONTH, wheels[1].getValue() - 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            date.set(FIELDS[i], wheels[i].getValue());
        }
        clampAndShow();
    }

    /** Moves the date into the range, then sets the wheels to it. */
    private void clampAndShow() {
        if (start != null && date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        wheels[2].setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }
}
