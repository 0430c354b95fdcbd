// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Axis labels from a list: the value, rounded, is the index of its label ("" outside the list). */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values = new ArrayList<>();

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        setValues(values);
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) this.values.addAll(values);
    }

    public void setValues(String[] values) {
        this.values.clear();
        if (values != null) this.values.addAll(Arrays.asList(values));
    }

    public String[] getValues() {
        return values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // MPAndroidChart gives "" for 1.6 (rounds to 2, truncates to 1); here it shows label 2.
        if (index < 0 || index >= values.size()) {
            return "";
        }
        String label = values.get(index);
        return label == null ? "" : label;
    }
}
