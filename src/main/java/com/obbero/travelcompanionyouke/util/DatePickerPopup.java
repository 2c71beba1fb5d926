/*
 * Builds its whole layout in code: a button bar above a row of number pickers that start at the
 * current date and time. Changes to the year or month call updateDays, so the day column never
 * goes past the month's length. The hour and minute columns exist even when hidden. Both buttons
 * share one listener, which tells them apart by the tag on the confirm button. The result goes to
 * the listener set with setOnPickListener, and nothing is sent if none is set.
 */
package com.obbero.travelcompanionyouke.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 从底部弹出的日期（可带时间）选择框。年、月、日、时、分各为一列，点“确定”后把所选的值（两位数补零）
 * 交给 OnDateTimeSetListener 并关闭；点“取消”直接关闭。
 */
public class DatePickerPopup extends PopupWindow {

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private OnDateTimeSetListener listener;

    /**
     * @param showTime 是否显示时、分两列
     */
    public DatePickerPopup(Activity activity, boolean showTime) {
        super(activity);
        Calendar now = Calendar.getInstance();
        // Density is truncated to a whole number, so 2.75 becomes 2, and is used only to scale the
        // button padding.
        int density = (int) activity.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        //取消、确定
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(activity, "取消", density);
        TextView ok = createButton(activity, "确定", density);
        View space = new View(activity);
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the free space and pushes the confirm button to
        // the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        content.addView(bar);

        //年 月 日 时 分
        LinearLayout pickers = new LinearLayout(activity);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        // Years run from the current year to two years later, for example 2024 to 2026.
        yearPicker = createPicker(activity, pickers, now.get(Calendar.YEAR), now.get(Calendar.YEAR) + 2, now.get(Calendar.YEAR));
        monthPicker = createPicker(activity, pickers, 1, 12, now.get(Calendar.MONTH) + 1);
        // The starting day range fits only the current month; updateDays widens or narrows it once
        // the year or month changes.
        dayPicker = createPicker(activity, pickers, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        hourPicker = createPicker(activity, pickers, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        minutePicker = createPicker(activity, pickers, 0, 59, now.get(Calendar.MINUTE));
        // Hidden columns still hold the current hour and minute, and the confirm click reports
        // them anyway.
        if (!showTime) {
            hourPicker.setVisibility(View.GONE);
            minutePicker.setVisibility(View.GONE);
        }
        content.addView(pickers);

        PickerListener pickerListener = new PickerListener();
        // Only the year and month change the number of days, so the day, hour and minute pickers
        // get no listener.
        yearPicker.setOnValueChangedListener(pickerListener);
        monthPicker.setOnValueChangedListener(pickerListener);
        cancel.setOnClickListener(pickerListener);
        ok.setOnClickListener(pickerListener);
        // The tag marks the confirm button; the cancel button has no tag, so its click only
        // dismisses.
        ok.setTag("ok");

        setContentView(content);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set and outside touches allowed, a tap outside the popup dismisses it;
        // being focusable also lets it take the back key.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnPickListener(OnDateTimeSetListener listener) {
        this.listener = listener;
    }

    private TextView createButton(Activity activity, String text, int density) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#3DC6FD"));
        button.setPadding(16 * density, 12 * density, 16 * density, 12 * density);
        return button;
    }

    private NumberPicker createPicker(Activity activity, LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Stops the picker's text field from taking focus, so tapping a column does not bring up
        // the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Equal weights give each visible column the same width, and GONE columns take no space.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 年或月变化后，日的范围改为该月的天数
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Lowers the day first when it is past the new month length: day 31 followed by February
        // 2023 gives 28.
        if (dayPicker.getValue() > max) {
            dayPicker.setValue(max);
        }
        dayPicker.setMaxValue(max);
    }

    /**
     * Pads single digits, so 5 gives "05" and 12 stays "12"; the year is sent unpadded.
     */
    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : "" + value;
    }

    private class PickerListener implements View.OnClickListener, NumberPicker.OnValueChangeListener {

        @Override
        public void onClick(View v) {
            if ("ok".equals(v.getTag()) && listener != null) {
                listener.onDateTimeSet("" + yearPicker.getValue(), twoDigits(monthPicker.getValue()),
                        twoDigits(dayPicker.getValue()), twoDigits(hourPicker.getValue()),
                        twoDigits(minutePicker.getValue()));
            }
            // Runs for both buttons, and after the listener call when confirm was tapped.
            dismiss();
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            updateDays();
        }
    }

    public interface OnDateTimeSetListener {
        void onDateTimeSet(String year, String month, String day, String hour, String minute);
    }
}
