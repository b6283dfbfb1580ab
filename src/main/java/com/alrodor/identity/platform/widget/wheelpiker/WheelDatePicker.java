/*
 * Three NumberPicker wheels share the width of a horizontal LinearLayout. updateRanges recomputes
 * their upper bounds from the chosen year and month and, when the end check is on, from today. It
 * runs on year and month changes and after each setter, since a programmatic setValue fires no
 * change listener. Set year, then month, then day, because the day's range depends on the other
 * two.
 */
package com.alrodor.identity.platform.widget.wheelpiker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * The date wheels of the identity dialogs (DatePickerDialog): year, month (1-12) and day side by
 * side. The day wheel follows the month's length; with the end-date check on (a birthday), no date
 * after today can be chosen.
 */
public class WheelDatePicker extends LinearLayout {
    /**
     * Year wheel bounds; with the end check on, the upper bound becomes the current year instead.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private boolean needCheckEndDate;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addWheel(context);
        monthPicker = addWheel(context);
        dayPicker = addWheel(context);
        // Day changes are not listened to, because the day bounds no other wheel.
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> updateRanges();
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        Calendar today = Calendar.getInstance();
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(today.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        // NumberPicker keeps setValue within the current range, so the day is set only after this
        // call has given the wheel the month's length.
        updateRanges();
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps focus off each wheel's inner text field, so values are scrolled rather than typed.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Keeps month and day within the chosen year and month, and not after today when checked. */
    private void updateRanges() {
        Calendar today = Calendar.getInstance();
        int thisYear = today.get(Calendar.YEAR);
        int thisMonth = today.get(Calendar.MONTH) + 1;
        // Lowering a NumberPicker's max pulls its value down to it, so a year after today's
        // becomes today's. The month and day bounds below read that adjusted value.
        yearPicker.setMaxValue(needCheckEndDate ? thisYear : MAX_YEAR);
        boolean currentYear = needCheckEndDate && yearPicker.getValue() == thisYear;
        monthPicker.setMaxValue(currentYear ? thisMonth : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // Month length, e.g. 28 for February of 1900 and 29 for February of 2000; in today's year
        // and month it is cut to today's day.
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (currentYear && monthPicker.getValue() == thisMonth) {
            days = Math.min(days, today.get(Calendar.DAY_OF_MONTH));
        }
        dayPicker.setMaxValue(days);
    }

    public void setNeedCheckEndDate(boolean needCheckEndDate) {
        this.needCheckEndDate = needCheckEndDate;
        updateRanges();
    }

    public void setSelectedYear(int year) {
        yearPicker.setValue(year);
        updateRanges();
    }

    public void setSelectedMonth(int month) {
        monthPicker.setValue(month);
        updateRanges();
    }

    public void setSelectedDay(int day) {
        dayPicker.setValue(day);
    }

    public int getCurrentYear() {
        return yearPicker.getValue();
    }

    /** 1 = January. */
    public int getCurrentMonth() {
        return monthPicker.getValue();
    }

    public int getCurrentDay() {
        return dayPicker.getValue();
    }
}
