// Stand-in for the chart library's chart components (description, legend, axes;
// com.github.mikephil.charting), which no registry serves: whether a part is drawn, and for an
// axis its fixed minimum and label granularity.
package com.github.mikephil.charting.components;

public class ChartPart {
    private boolean enabled = true;
    private float axisMinimum = Float.NaN;
    private float granularity = 1f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }
}
