// Stand-in for the chart library's touch listener (com.github.mikephil.charting), which no
// registry serves: only the gesture kinds a gesture listener is told of.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
