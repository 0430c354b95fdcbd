// Stand-in for MPAndroidChart's class of this name (the real library is only on JitPack, which is
// not reachable here). Own code written from the app's calls: only what the app uses.
// Renderer: a plain stand-in that keeps the data and draws each bar as a rectangle, with the axis
// labels, value labels, legend, description and the touched bar's marker; no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** A bar chart view (usable in XML as com.github.mikephil.charting.charts.BarChart). */
public class BarChart extends View {
    private BarData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private MarkerView marker;
    private boolean drawGridBackground;
    private Highlight highlighted;
    private int animationMillis;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    /** The stand-in does not animate: it records the duration and draws the end state at once. */
    public void animateY(int durationMillis) {
        this.animationMillis = durationMillis;
        invalidate();
    }

    public int getAnimationDuration() {
        return animationMillis;
    }

    /** Highlights the bar at x in the given data set (shows the marker); no such bar clears it. */
    public void highlightValue(float x, int dataSetIndex) {
        Highlight h = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()) {
            for (BarEntry e : data.getDataSetByIndex(dataSetIndex).getValues()) {
                if (e.getX() == x) {
                    h = new Highlight(e.getX(), e.getY(), dataSetIndex);
                    break;
                }
            }
        }
        highlightValue(h);
    }

    /** Sets the highlight (null clears it). */
    public void highlightValue(Highlight h) {
        this.highlighted = h;
        invalidate();
    }

    /** The current highlight, or null. */
    public Highlight getHighlighted() {
        return highlighted;
    }

    /** The entry a highlight points at, or null. */
    public BarEntry getEntryForHighlight(Highlight h) {
        if (h == null || data == null || h.getDataSetIndex() >= data.getDataSetCount()) return null;
        for (BarEntry e : data.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return super.onTouchEvent(event);
        // Any ACTION_UP counts as a tap in this stub, even after a drag; MPAndroidChart picks a
        // bar only on a single tap and uses drags for panning and zooming.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            computeLayout();
            Highlight h = null;
            float half = data.getBarWidth() / 2f;
            for (int s = 0; s < data.getDataSetCount() && h == null; s++) {
                for (BarEntry e : data.getDataSetByIndex(s).getValues()) {
                    if (Math.abs(pixelToX(event.getX()) - e.getX()) <= half) {
                        h = new Highlight(e.getX(), e.getY(), s);
                        break;
                    }
                }
            }
            // Touching the highlighted bar again clears it.
            if (h != null && highlighted != null && h.getX() == highlighted.getX()
                    && h.getDataSetIndex() == highlighted.getDataSetIndex()) {
                h = null;
            }
            highlightValue(h);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float xToPixel(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float pixelToX(float px) {
        return xMin + (px - content.left) / content.width() * (xMax - xMin);
    }

    private float yToPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** Works out the value ranges and the plotting rectangle. */
    private void computeLayout() {
        float lo = Float.NaN, hi = Float.NaN, ylo = Float.NaN, yhi = Float.NaN;
        if (data != null) {
            for (BarDataSet s : data.getDataSets()) {
                for (BarEntry e : s.getValues()) {
                    if (Float.isNaN(lo) || e.getX() < lo) lo = e.getX();
                    if (Float.isNaN(hi) || e.getX() > hi) hi = e.getX();
                    float y = e.getY();
                    if (Float.isNaN(y) || Float.isInfinite(y)) continue;
                    if (Float.isNaN(ylo) || y < ylo) ylo = y;
                    if (Float.isNaN(yhi) || y > yhi) yhi = y;
                }
            }
        }
        float half = data != null ? data.getBarWidth() / 2f : 0.5f;
        xMin = Float.isNaN(lo) ? 0f : lo - half;
        xMax = Float.isNaN(hi) ? 1f : hi + half;
        if (xMax <= xMin) xMax = xMin + 1f;
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, Float.isNaN(ylo) ? 0f : ylo);
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : (Float.isNaN(yhi) ? 1f : yhi);
        if (yMax <= yMin) yMax = yMin + 1f;

        float left = getPaddingLeft() + dp(4);
        float right = getWidth() - getPaddingRight() - dp(4);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            left += paint.measureText(formatAxis(axisLeft, yMax)) + dp(6);
        }
        if (axisRight.isEnabled()) {
            paint.setTextSize(dp(axisRight.getTextSize()));
            right -= paint.measureText(formatAxis(axisRight, yMax)) + dp(6);
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            float longest = 0;
            for (int i = (int) Math.ceil(xMin); i <= xMax; i++) {
                longest = Math.max(longest, paint.measureText(xLabel(i)));
            }
            double angle = Math.toRadians(Math.abs(xAxis.getLabelRotationAngle()));
            float room = (float) (longest * Math.sin(angle) + paint.getTextSize() * Math.cos(angle)) + dp(6);
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) top += room;
            else bottom -= room;
        }
        if (legend.isEnabled() && data != null) {
            bottom -= dp(legend.getTextSize()) + dp(8);
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private String formatAxis(YAxis axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    private String xLabel(float x) {
        String s = xAxis.getValueFormatter().getAxisLabel(x, xAxis);
        return s == null ? "" : s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeLayout();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        // Y axes: evenly spaced labels from min to max, with optional grid lines.
        paint.setStyle(Paint.Style.FILL);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            int n = axis.getLabelCount();
            for (int i = 0; i < n; i++) {
                float v = yMin + (yMax - yMin) * i / (n - 1);
                float py = yToPixel(v);
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(content.left, py, content.right, py, paint);
                }
                paint.setColor(axis.getTextColor());
                float px = axis == axisLeft ? content.left - dp(4) : content.right + dp(4);
                canvas.drawText(formatAxis(axis, v), px, py + paint.getTextSize() / 3f, paint);
            }
        }

        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.LTGRAY);
            float step = Math.max(1f, xAxis.getGranularity());
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
                canvas.drawLine(xToPixel(x), content.top, xToPixel(x), content.bottom, paint);
            }
        }

        // Bars with their value labels.
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float y = e.getY();
                if (Float.isNaN(y) || Float.isInfinite(y)) continue;
                float l = xToPixel(e.getX() - half);
                float r = xToPixel(e.getX() + half);
                float base = yToPixel(Math.max(yMin, Math.min(yMax, 0f)));
                float t = yToPixel(Math.max(yMin, Math.min(yMax, y)));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(l, Math.min(t, base), r, Math.max(t, base), paint);
                if (set.getValueTextSize() > 0) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    String label = set.getValueFormatter().getBarLabel(e);
                    if (label != null) canvas.drawText(label, (l + r) / 2f, Math.min(t, base) - dp(3), paint);
                }
            }
        }

        // X axis labels, one per whole x value.
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float angle = xAxis.getLabelRotationAngle();
            paint.setTextAlign(angle == 0 ? Paint.Align.CENTER : (angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT));
            float step = Math.max(1f, xAxis.getGranularity());
            for (float x = (float) Math.ceil(xMin); x <= xMax; x += step) {
                float px = xToPixel(x);
                float py = top ? content.top - dp(4) : content.bottom + dp(4) + paint.getTextSize();
                int save = canvas.save();
                canvas.rotate(angle, px, py);
                canvas.drawText(xLabel(x), px, py, paint);
                canvas.restoreToCount(save);
            }
            paint.setColor(Color.GRAY);
            float ly = top ? content.top : content.bottom;
            canvas.drawLine(content.left, ly, content.right, ly, paint);
        }

        // Legend: a colour square and the label of each data set.
        if (legend.isEnabled()) {
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            float lx = getPaddingLeft() + dp(4);
            float ly = getHeight() - getPaddingBottom() - dp(4);
            for (BarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor(0));
                float size = paint.getTextSize() * 0.8f;
                canvas.drawRect(lx, ly - size, lx + size, ly, paint);
                lx += size + dp(4);
                paint.setColor(legend.getTextColor());
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, lx, ly, paint);
                lx += paint.measureText(label) + dp(10);
            }
        }

        if (description.isEnabled() && description.getText() != null) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4),
                    getHeight() - getPaddingBottom() - dp(4), paint);
        }

        // Marker over the highlighted bar.
        if (marker != null && highlighted != null) {
            BarEntry e = getEntryForHighlight(highlighted);
            if (e != null) {
                marker.refreshContent(e, highlighted);
                float y = Float.isNaN(e.getY()) ? yMin : Math.max(yMin, Math.min(yMax, e.getY()));
                marker.draw(canvas, xToPixel(e.getX()), yToPixel(y));
            }
        }
    }
}
