// Stand-in for the chart library's bar chart view (com.github.mikephil.charting), which no
// registry serves: draws the bars of its data on its Canvas (colours by entry index, value labels,
// left axis with grid lines, optional legend), with pinch zoom and drag along x
// reported to a gesture listener. e() is the name the app calls the value-label switch by.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.ChartPart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.text.DecimalFormat;
import java.util.List;

public class BarChart extends View {
    private static final int GRID_LINES = 5;
    /** A grid line's label: its value, with the decimals it has (up to three). */
    private static final DecimalFormat AXIS_FORMAT = new DecimalFormat("0.###");

    /**
     * The description is kept but never drawn. The library draws its description text in the
     * chart's bottom-right corner by default.
     */
    private final ChartPart description = new ChartPart();
    private final ChartPart legend = new ChartPart();
    private final ChartPart xAxis = new ChartPart();
    private final ChartPart axisLeft = new ChartPart();
    private final ChartPart axisRight = new ChartPart();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private BarData data;
    private boolean fitBars;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    /**
     * Value labels are off until e() is called. In the library a data set draws its value labels
     * by default.
     */
    private boolean drawValues;
    private OnChartGestureListener gestureListener;
    private float scaleX = 1f;
    private float offsetX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Zooming happens only after setPinchZoom(true), and only along x. With
                        // its default scale settings, the library also zooms on y, and with pinch
                        // zoom off it zooms each axis separately.
                        if (!pinchZoom) {
                            return false;
                        }
                        float factor = detector.getScaleFactor();
                        scaleX = Math.max(1f, scaleX * factor);
                        clampOffset();
                        if (gestureListener != null) {
                            // The scale callback gets a null event here. The library passes the
                            // MotionEvent of the gesture.
                            gestureListener.onChartScale(null, factor, 1f);
                        }
                        invalidate();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
                offsetX -= dX;
                clampOffset();
                if (gestureListener != null) {
                    gestureListener.onChartTranslate(e2, -dX, -dY);
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (gestureListener != null) {
                    // A tap is only reported. The library also highlights the bar under the finger
                    // by default.
                    gestureListener.onChartSingleTapped(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    // A double tap is only reported. The library zooms in on a double tap by
                    // default.
                    gestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
                if (gestureListener != null) {
                    gestureListener.onChartFling(e1, e2, vX, vY);
                }
                return true;
            }
        });
    }

    public ChartPart getDescription() {
        return description;
    }

    public ChartPart getLegend() {
        return legend;
    }

    public ChartPart getXAxis() {
        return xAxis;
    }

    public ChartPart getAxisLeft() {
        return axisLeft;
    }

    public ChartPart getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        scaleX = 1f;
        offsetX = 0f;
        invalidate();
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    /** Value labels are drawn above the bars. */
    public void e() {
        drawValues = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (gestureListener != null && action == MotionEvent.ACTION_DOWN) {
            // Start and end are always reported with ChartGesture.NONE. The library passes the
            // last gesture it performed, such as DRAG or PINCH_ZOOM.
            gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (gestureListener != null
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
        }
        return handled || super.onTouchEvent(event);
    }

    private void clampOffset() {
        float plotWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float min = -plotWidth * (scaleX - 1f);
        offsetX = Math.max(min, Math.min(0f, offsetX));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = paint.getTextSize();
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? textSize * 4f : 0f);
        // An enabled right axis only takes width here; no labels are drawn on it. The library
        // draws the right axis labels by default.
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? textSize * 4f : 0f);
        float top = getPaddingTop() + textSize * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - textSize * (legend.isEnabled() ? 2f : 0.5f);
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", (left + right) / 2f, (top + bottom) / 2f, paint);
            return;
        }
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        float xMin = data.getXMin() - half;
        float xMax = data.getXMax() + half;
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? data.getYMin() : axisLeft.getAxisMinimum();
        float yMax = Math.max(data.getYMax(), yMin) * 1.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        // Grid steps are whole multiples of the axis granularity (1 unless set: the callers draw
        // whole counts and amounts), from a multiple of the step to the first line above the data.
        float step = (yMax - yMin) / GRID_LINES;
        if (axisLeft.getGranularity() > 0f) {
            step = (float) Math.ceil(step / axisLeft.getGranularity()) * axisLeft.getGranularity();
            yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? (float) Math.floor(yMin / step) * step : yMin;
        }
        int lines = (int) Math.ceil((yMax - yMin) / step - 1e-4f);
        yMax = yMin + step * lines;
        float xUnit = (right - left) * scaleX / (xMax - xMin);
        float yUnit = (bottom - top) / (yMax - yMin);

        // Left axis: grid lines and their labels.
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= lines; i++) {
            float value = yMin + step * i;
            float y = bottom - (value - yMin) * yUnit;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, y, right, y, paint);
            if (axisLeft.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(AXIS_FORMAT.format(value), left - textSize / 2f, y + textSize / 3f, paint);
            }
        }
        // The x axis draws only its base line, at the bottom, with no labels or vertical grid
        // lines. The library's x axis sits at the top by default and draws labels and grid lines.
        if (xAxis.isEnabled()) {
            paint.setColor(Color.DKGRAY);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        paint.setTextAlign(Paint.Align.CENTER);
        float base = bottom - (Math.max(0f, yMin) - yMin) * yUnit;
        for (IBarDataSet set : data.getDataSets()) {
            List<Integer> colors = set.getColors();
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float cx = left + offsetX + (entry.getX() - xMin) * xUnit;
                float w = data.getBarWidth() * xUnit / 2f;
                float y = bottom - (entry.getY() - yMin) * yUnit;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(cx - w, top, cx + w, bottom, paint);
                }
                paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                canvas.drawRect(cx - w, Math.min(y, base), cx + w, Math.max(y, base), paint);
                if (drawValues) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()),
                            cx, Math.min(y, base) - textSize / 3f, paint);
                }
            }
        }
        canvas.restore();

        if (legend.isEnabled()) {
            float x = left;
            paint.setTextAlign(Paint.Align.LEFT);
            for (IBarDataSet set : data.getDataSets()) {
                List<Integer> colors = set.getColors();
                paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(0));
                canvas.drawRect(x, bottom + textSize * 0.6f, x + textSize, bottom + textSize * 1.6f, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(set.getLabel(), x + textSize * 1.4f, bottom + textSize * 1.5f, paint);
                x += textSize * 2f + paint.measureText(set.getLabel());
            }
        }
    }
}
