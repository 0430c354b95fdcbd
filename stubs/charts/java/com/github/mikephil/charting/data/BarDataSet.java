// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of bars with their colours, value-label style and value formatter. */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<BarEntry>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter set by the app, or a plain one showing the number as it is. */
    public ValueFormatter getValueFormatter() {
        // This stub's default gives String.valueOf; MPAndroidChart's default shows one decimal
        // with grouping (1234 as "1,234.0").
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** Colour of the bar at index (colours repeat when there are more bars than colours). */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Size of the value labels, in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public float getYMin() {
        // With no entries this gives NaN; MPAndroidChart's DataSet keeps Float.MAX_VALUE as the
        // minimum then.
        float min = Float.NaN;
        for (BarEntry e : entries) {
            if (!Float.isNaN(e.getY()) && (Float.isNaN(min) || e.getY() < min)) min = e.getY();
        }
        return min;
    }

    public float getYMax() {
        float max = Float.NaN;
        for (BarEntry e : entries) {
            if (!Float.isNaN(e.getY()) && (Float.isNaN(max) || e.getY() > max)) max = e.getY();
        }
        return max;
    }
}
