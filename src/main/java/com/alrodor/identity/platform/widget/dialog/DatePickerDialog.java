/*
 * Bottom dialog around a wheel date picker that keeps the confirmed choice as a zero-padded
 * year-month-day string in a buffer. On create the picker starts at the default date, or at today
 * when none was set. Confirm fills the buffer, cancel clears it, and both dismiss the dialog,
 * after which callers read the result through getSelectedDateString. In birthday mode the picker
 * checks its end date and a future date leaves the buffer empty.
 */
package com.alrodor.identity.platform.widget.dialog;

import text.StringUtils2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrodor.identity.platform.DialogViewIds;
import com.alrodor.identity.platform.LayoutIds;
import com.alrodor.identity.platform.widget.wheelpiker.WheelDatePicker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Des: 日期选择器
 */


public class DatePickerDialog extends BaseBottomDialog {


    private final boolean mIsBirthDay;
    /**
     * Empty before any confirm, after cancel, or after a future birthday was rejected.
     */
    private final StringBuilder selecteddateStr = new StringBuilder();
    public WheelDatePicker datePicker;
    private String defaultDate = "";

    public DatePickerDialog(Context context, boolean isBirthDay) {
        super(context, LayoutIds.datePickerLayout);
        mContext = context;
        mIsBirthDay = isBirthDay;
    }

    /**
     * 2024 and 2000 are leap years; 1900 is not.
     */
    private static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 年份相差5年、10年或20年且月日相同时返回true；起始日期为2月29日时，非闰年的2月28日视为相同月日
     */
    public static boolean isValidateYearDiff(Calendar startDate, Calendar currentDate) {
        int diff = currentDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR);
        boolean isEvent = currentDate.get(Calendar.MONTH) == startDate.get(Calendar.MONTH) && currentDate.get(Calendar.DATE) == startDate.get(Calendar.DATE);
        boolean isToLeapFlag = false;
        if (startDate.get(Calendar.MONTH) == Calendar.FEBRUARY && startDate.get(Calendar.DAY_OF_MONTH) == 29) {
            if (!isLeapYear(currentDate.get(Calendar.YEAR)) && currentDate.get(Calendar.MONTH) == Calendar.FEBRUARY && currentDate.get(Calendar.DATE) == 28) {
                isEvent = true;
                isToLeapFlag = true;
            }
        }
        return (diff == 5 || diff == 10 || diff == 20) && (isEvent || isToLeapFlag);
    }

    /**
     * Parses with the default locale and time zone; logs and returns null when the text cannot be
     * parsed.
     */
    public static Calendar stringToCalendar(String dateString) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = dateFormat.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("Invalid date format: " + dateString);
            return null;
        }
    }

    /**
     * Returns false only in birthday mode when the picked day lies after the current moment.
     * Picking today passes, because the parsed date is at midnight and so earlier than now. If
     * parsing fails, the check is skipped and the date is stored as usual.
     */
    public boolean createDataString() {
        String selectBirthDay;
        if (mIsBirthDay) {
            try {
                Date nowDate = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                selectBirthDay = datePicker.getCurrentYear() + "-" + datePicker.getCurrentMonth() + "-" + datePicker.getCurrentDay();
                Date startDate = simpleDateFormat.parse(selectBirthDay);
                if (startDate.compareTo(nowDate) > 0) {
                    selecteddateStr.setLength(0);
                    return false;
                }
            } catch (ParseException e) {
                // 无法解析时按普通日期处理
            }
        }

        String monthStr = format2(getDatePicker().getCurrentMonth());
        selecteddateStr.setLength(0);
        selecteddateStr.append(datePicker.getCurrentYear())
                .append("-")
                .append(monthStr)
                .append("-")
                .append(format2(getDatePicker().getCurrentDay()));
        return true;
    }

    /**
     * Pads values below ten with one leading zero: 7 gives 07, while 12 stays 12.
     */
    public String format2(int i) {
        String s = "";
        if (i < 10) {
            s = "0" + i;
        } else {
            s = Integer.toString(i);
        }

        return s;
    }


    /**
     * Looks the picker view up and caches it once a lookup finds it.
     */
    public WheelDatePicker getDatePicker() {
        if (datePicker == null) {
            datePicker = findViewById(DialogViewIds.datePicker);
        }
        return datePicker;
    }

    /**
     * Resets the picker to the default or today's selection before returning the buffer; only the
     * confirm and cancel handlers change the buffer itself.
     */
    public String getSelectedDateString() {
        initDatePicker(mIsBirthDay);
        return selecteddateStr.toString();
    }


    public void initDatePicker(boolean needCheckEndDate) {
        datePicker = getDatePicker();
        Calendar calendar = Calendar.getInstance();
        if (datePicker != null) {
            datePicker.setNeedCheckEndDate(needCheckEndDate);
            if(StringUtils2.isEmpty(defaultDate)) {
                datePicker.setSelectedYear(calendar.get(Calendar.YEAR));
                // Calendar months count from zero, so one is added for the picker's months: March
                // is 2 here and 3 in the picker.
                datePicker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
                datePicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
            }
            else
            {
                String[] splitDate = defaultDate.split("-");
                // With fewer than three parts the picker keeps its current selection; each part
                // must be numeric for parseInt.
                if(splitDate != null && splitDate.length > 2)
                {
                    datePicker.setSelectedYear(Integer.parseInt(splitDate[0]));
                    datePicker.setSelectedMonth(Integer.parseInt(splitDate[1]));
                    datePicker.setSelectedDay(Integer.parseInt(splitDate[2]));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatePicker(mIsBirthDay);
        View confirmButton = findViewById(DialogViewIds.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The result is not checked, so the dialog closes even when a future birthday
                    // emptied the buffer.
                    createDataString();
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        View cancelButton = findViewById(DialogViewIds.cancelButton);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    selecteddateStr.setLength(0);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Takes effect on the next initDatePicker call, which runs in onCreate and in
     * getSelectedDateString.
     */
    public void setDetaultDate(String detaultDate)
    {
        defaultDate = detaultDate;
    }
}
