// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

/** Turns chart values into label text; subclasses override what they need. */
public abstract class ValueFormatter {

    /** Base case used by the other methods: the number as text. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Label drawn above a bar. */
    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }

    /** Label drawn on an axis at the given value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
