/*
 * Inflates the picker layout once per test and turns its wheels directly, reading the day the
 * change listener last reported. Each case starts on the 31st, so every shorter month has to pull
 * the day back, and the reported day then equals the length of that month.
 */
package com.dalribex.template.widget;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import com.dalribex.template.R;
import com.zalleria.library.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The date wheels: the day wheel holds the days of the chosen month. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeWheelPickerTest {

    private final View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_date_time_picker, null);
    /**
     * A one-element array lets the listener lambda write the reported day. Reports with d of -1
     * are skipped, so the last real day is kept.
     */
    private final int[] day = new int[1];

    /** A picker on the 31st of the month (0-based), reporting the day it lands on. */
    private void pickThe31st(int year, int month) {
        DateTimeWheelPicker picker = new DateTimeWheelPicker(root, false);
        picker.setOnChangeListener((y, m, d, h, min) -> {
            if (d != -1) {
                day[0] = d;
            }
        });
        picker.setDate(year, month, 31);
        assertEquals(31, day[0]);
    }

    private int turn(int wheelId, int item) {
        ((WheelView) root.findViewById(wheelId)).setCurrentItem(item);
        return day[0];
    }

    @Test
    public void dayWheelHoldsTheDaysOfTheMonth() {
        pickThe31st(2024, 0);
        assertEquals("leap February", 29, turn(R.id.month, 1));
        // The year wheel's first item is 1990, so item 2023 - 1990 = 33 selects 2023 while the
        // month stays February.
        assertEquals("common February", 28, turn(R.id.year, 2023 - 1990));

        pickThe31st(2000, 2);
        assertEquals("April", 30, turn(R.id.month, 3));
        // 2000 divides by 400, so its February has 29 days; 2100 divides by 100 but not by 400, so
        // its February has 28.
        assertEquals("February of a 400th year", 29, turn(R.id.month, 1));

        pickThe31st(2100, 0);
        assertEquals("February of a 100th year", 28, turn(R.id.month, 1));
    }
}
