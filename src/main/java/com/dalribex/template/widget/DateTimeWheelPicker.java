/*
 * Drives five wheel views found under a root view: year, month, day, hour and minute. initWheels
 * builds numeric adapters, selects the given date and time, and attaches change listeners. Those
 * listeners rebuild the day wheel's range whenever the month or year changes, using the Gregorian
 * leap-year rule for February. Every change is reported to OnDateTimeChangedListener with -1 for
 * the fields that did not change. The listener and itemWidth must be set before initWheels, since
 * both are read there.
 */
package com.dalribex.template.widget;

import android.view.View;

import com.dalribex.template.R;
import com.zalleria.library.view.wheel.NumericWheelAdapter;
import com.zalleria.library.view.wheel.OnWheelChangedListener;
import com.zalleria.library.view.wheel.WheelView;

import java.util.Arrays;
import java.util.List;

public class DateTimeWheelPicker {
    // 年、月、日、时、分的滚轮
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private View rootView;
    /**
     * The year wheel covers 1990 to 2100 inclusive, and its item index is year minus 1990, e.g.
     * 2024 is item 34.
     */
    private static int minYear = 1990;
    private static int maxYear = 2100;
    /**
     * Base for the wheel text size, read only inside initWheels. At 0 the computed size is 0.
     */
    public int itemWidth;
    private OnDateTimeChangedListener listener;

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(int year, int month, int day, int hour, int minute);
    }

    /**
     * When false, the hour and minute wheels are hidden and get no adapter.
     */
    private boolean showTime;
    private int visibleItems = 5;

    public DateTimeWheelPicker(View rootView, boolean showTime) {
        this.rootView = rootView;
        this.showTime = showTime;
        setRootView(rootView);
    }

    /**
     * Views are looked up in initWheels, so a new root only takes effect on the next init call.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * month is zero-based (0 = January) and date is one-based. The time is set to 00:00.
     */
    public void setDate(int year, int month, int date) {
        initWheels(year, month, date, 0, 0);
    }

    public void initWheels(int year, int month, int date, int hour, int minute) {
        // months with 31 days, then months with 30 days
        String[] longMonth = {"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonth = {"4", "6", "9", "11"};
        // Months are compared as strings, so each month number is converted with String.valueOf
        // before the lookup.
        final List longList = Arrays.asList(longMonth);
        final List shortList = Arrays.asList(shortMonth);

        yearWheel = (WheelView) rootView.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(minYear, maxYear);
        yearWheel.setAdapter(numericWheelAdapter);
        yearWheel.setCyclic(true);
        yearWheel.setLabel("年");
        yearWheel.setVisibleItems(visibleItems);
        // A year outside 1990..2100 gives an index outside the adapter's range.
        yearWheel.setCurrentItem(year - minYear);

        monthWheel = (WheelView) rootView.findViewById(R.id.month);
        numericWheelAdapter = new NumericWheelAdapter(1, 12);
        monthWheel.setAdapter(numericWheelAdapter);
        monthWheel.setCyclic(true);
        monthWheel.setVisibleItems(visibleItems);
        monthWheel.setLabel("月");
        // The month index is used directly as the item, which is why month must be zero-based.
        monthWheel.setCurrentItem(month);

        dayWheel = (WheelView) rootView.findViewById(R.id.day);
        dayWheel.setVisibleItems(visibleItems);
        dayWheel.setCyclic(true);
        // Picks the day count for the initial month. For example month 1 (February) in 2024 is not
        // in either list, and 2024 % 4 == 0 with 2024 % 100 != 0, so the wheel gets 1..29. In
        // 2100, % 100 == 0 and % 400 != 0, so it gets 1..28.
        if (longList.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortList.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
        } else {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
        dayWheel.setLabel("日");
        // The day wheel starts at 1, so day 15 is item 14.
        dayWheel.setCurrentItem(date - 1);

        hourWheel = (WheelView) rootView.findViewById(R.id.hour);
        hourWheel.setVisibleItems(visibleItems);
        minuteWheel = (WheelView) rootView.findViewById(R.id.mins);
        minuteWheel.setVisibleItems(visibleItems);
        if (showTime) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);

            numericWheelAdapter = new NumericWheelAdapter(0, 23);
            hourWheel.setAdapter(numericWheelAdapter);
            hourWheel.setCyclic(true);
            hourWheel.setLabel("时");
            // Hour and minute adapters start at 0, so the value equals the item index.
            hourWheel.setCurrentItem(hour);

            numericWheelAdapter = new NumericWheelAdapter(0, 59);
            minuteWheel.setAdapter(numericWheelAdapter);
            minuteWheel.setCyclic(true);
            minuteWheel.setLabel("分");
            minuteWheel.setCurrentItem(minute);
        } else {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
        }
        // A year change only affects February. The current month is read from monthWheel, and the
        // new year comes from the event.
        OnWheelChangedListener yearWheelChangeListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int n_year = newValue + minYear;
                if (listener != null) {
                    // Only the year is reported; the other fields are -1 to mark them unchanged.
                    listener.onDateTimeChanged(n_year, -1, -1, -1, -1);
                }
                if (longList.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (shortList.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else
                    if ((n_year % 4 == 0 && n_year % 100 != 0) || (n_year % 400 == 0)) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
            }
        };

        // A month change reads the year from yearWheel's current item to decide between 29 and 28
        // days for February.
        OnWheelChangedListener monthWheelChangeListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The wheel index is zero-based, so index 0 is reported as month 1.
                int n_month = newValue + 1;
                if (listener != null) {
                    listener.onDateTimeChanged(-1, n_month, -1, -1, -1);
                }
                if (longList.contains(String.valueOf(n_month))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (shortList.contains(String.valueOf(n_month))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((yearWheel.getCurrentItem() + minYear) % 4 == 0 && (yearWheel.getCurrentItem() + minYear) % 100 != 0) || ((yearWheel.getCurrentItem() + minYear) % 400 == 0)) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
            }
        };
        OnWheelChangedListener dayWheelChangeListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int n_day = newValue + 1;
                if (listener != null) {
                    listener.onDateTimeChanged(-1, -1, n_day, -1, -1);
                }
            }
        };

        // Hour and minute report the raw index, which equals the value because these adapters
        // start at 0.
        OnWheelChangedListener hourWheelChangeListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (listener != null) {
                    listener.onDateTimeChanged(-1, -1, -1, newValue, -1);
                }
            }
        };
        OnWheelChangedListener minuteWheelChangeListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (listener != null) {
                    listener.onDateTimeChanged(-1, -1, -1, -1, newValue);
                }
            }
        };

        // The listeners are added after the initial setCurrentItem calls, so those initial
        // selections do not fire them.
        yearWheel.addChangingListener(yearWheelChangeListener);
        monthWheel.addChangingListener(monthWheelChangeListener);
        dayWheel.addChangingListener(dayWheelChangeListener);
        hourWheel.addChangingListener(hourWheelChangeListener);
        minuteWheel.addChangingListener(minuteWheelChangeListener);
        // With time shown, five wheels share the row, so the text is smaller. For example,
        // itemWidth 1080 gives 32 with time and 43 without.
        int size;
        if (showTime) {
            size = itemWidth * 3 / 100;
        } else {
            size = itemWidth * 4 / 100;
        }
        dayWheel.TEXT_SIZE = size;
        monthWheel.TEXT_SIZE = size;
        yearWheel.TEXT_SIZE = size;
        hourWheel.TEXT_SIZE = size;
        minuteWheel.TEXT_SIZE = size;
        // Sends the full starting selection once, but only if a listener was set before this call.
        // Hour and minute are -1 when time is hidden.
        if (listener != null) {
            if (!showTime) {
                listener.onDateTimeChanged(yearWheel.getCurrentItem() + minYear, monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1, -1, -1);
            } else {
                listener.onDateTimeChanged(yearWheel.getCurrentItem() + minYear, monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1,
                        hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
            }
        }
    }

    public void setOnChangeListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }
}
