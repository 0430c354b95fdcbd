package com.syvarix.edubaseparents;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The exam chart's value formatter: each bar's value is a subject's percentage (already rounded
 * to two decimals, e.g. 75.0), shown above the bar as "75.0%", like the card's own "(75.0%)".
 */
public class MyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // No rounding happens here: 82.35f prints as "82.35%", so the value must arrive already
        // rounded.
        return value + "%";
    }
}
