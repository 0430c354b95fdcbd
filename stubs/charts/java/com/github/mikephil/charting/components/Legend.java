// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.components;

/** The chart's legend (data set names); the stand-in chart draws it when enabled. */
public class Legend extends ComponentBase {
}
