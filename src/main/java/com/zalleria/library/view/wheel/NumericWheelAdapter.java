package com.zalleria.library.view.wheel;

/**
 * Wheel items for the whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter {
    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    int getItemsCount() {
        // Both ends are included: 1 to 31 gives 31 items.
        return maxValue - minValue + 1;
    }

    String getItem(int index) {
        // Index 0 is minValue.
        return Integer.toString(minValue + index);
    }
}
