// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {

    /** Where the x labels go. */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition pos) {
        this.position = pos;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** Rotation of the labels in degrees. */
    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
