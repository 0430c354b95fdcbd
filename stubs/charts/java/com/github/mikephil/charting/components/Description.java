// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
package com.github.mikephil.charting.components;

/** The chart's description text (drawn in the corner when enabled). */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
