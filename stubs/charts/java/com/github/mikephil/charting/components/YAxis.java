// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.components;

/** A vertical axis (the chart has a left and a right one). */
public class YAxis extends AxisBase {

    /** Which side of the chart. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
