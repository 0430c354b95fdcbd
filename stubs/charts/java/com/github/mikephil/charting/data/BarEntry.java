// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.data;

/** One bar: x position, bar height (y) and an optional attached object. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
