// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colour lists for data sets. */
public final class ColorTemplate {
    /** Four material-style colours (green, amber, red, blue); bars take them in turn. */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(76, 175, 80), Color.rgb(255, 193, 7), Color.rgb(244, 67, 54), Color.rgb(33, 150, 243)
    };

    private ColorTemplate() {
    }
}
