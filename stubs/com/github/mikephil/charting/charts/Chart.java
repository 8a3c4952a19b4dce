// Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, not served here). The stand-in draws plainly: the data sets' lines, bars and
// candles over their axes' value ranges, the axes' labels and limit lines, and the highlighted value
// with its marker. A tap or a drag selects the nearest value and reports it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    public static final int PAINT_INFO = 7;

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(mViewPortHandler);
    private final Transformer rightTransformer = new Transformer(mViewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, xAxis, leftTransformer);
    private YAxisRenderer leftAxisRenderer = new YAxisRenderer(mViewPortHandler, axisLeft, leftTransformer);
    private YAxisRenderer rightAxisRenderer = new YAxisRenderer(mViewPortHandler, axisRight, rightTransformer);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private boolean drawMarkers = true;
    private Highlight highlighted;
    private com.github.mikephil.charting.highlight.CombinedHighlighter highlighter;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private final GestureDetector gestureDetector;
    /**
     * The scale, pinch-zoom and double-tap-zoom flags are only stored, and dragging only moves the
     * highlight: this stub never zooms or pans, while the library zooms on pinch and double tap
     * and pans a zoomed chart by dragging.
     */
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom, doubleTapToZoomEnabled = true;
    private boolean highlightPerTapEnabled = true, highlightPerDragEnabled = true;
    private boolean drawGridBackground, drawBorders;
    private float extraLeftOffset, extraTopOffset, extraRightOffset, extraBottomOffset;
    private float[] viewPortOffsets;
    private Float visibleXMin, visibleXMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mViewPortHandler.setDensity(getResources().getDisplayMetrics().density);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        borderPaint.setStyle(Paint.Style.STROKE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }

            @Override public boolean onSingleTapUp(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartSingleTapped(e);
                // A second tap on the highlighted value keeps it selected here; in the library it
                // clears the selection.
                if (highlightPerTapEnabled) highlightTouch(e);
                return true;
            }

            @Override public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override public void onLongPress(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartLongPressed(e);
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (dragEnabled && highlightPerDragEnabled) highlightTouch(e2);
                if (gestureListener != null) gestureListener.onChartTranslate(e2, -dx, -dy);
                return true;
            }

            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (gestureListener != null) gestureListener.onChartFling(e1, e2, vx, vy);
                return true;
            }
        });
    }

    // ----- data -----
    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() { invalidate(); }

    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    // ----- parts -----
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { xAxisRenderer = renderer; }
    public void setRendererLeftYAxis(YAxisRenderer renderer) { leftAxisRenderer = renderer; }
    public void setRendererRightYAxis(YAxisRenderer renderer) { rightAxisRenderer = renderer; }

    /**
     * Every constant but PAINT_INFO gives null here; the library also returns its description
     * paint.
     */
    public Paint getPaint(int which) { return which == PAINT_INFO ? infoPaint : null; }
    public String getNoDataText() { return noDataText; }
    public void setNoDataText(String text) { noDataText = text; }

    // ----- markers and highlights -----
    public MarkerView getMarker() { return marker; }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        if (marker != null) marker.setChartView(this);
    }

    public void setMarkerView(MarkerView marker) { setMarker(marker); }
    public void setDrawMarkerViews(boolean enabled) { drawMarkers = enabled; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }

    /** Keeps the highlighter; a CombinedHighlighter picks the touched value of a combined chart. */
    public void setHighlighter(com.github.mikephil.charting.highlight.CombinedHighlighter highlighter) { this.highlighter = highlighter; }
    /**
     * With nothing highlighted this gives an empty array; the library gives null.
     */
    public Highlight[] getHighlighted() { return highlighted == null ? new Highlight[0] : new Highlight[]{highlighted}; }

    public void highlightValue(Highlight h) { highlightValue(h, false); }

    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null ? null : entryFor(h);
        highlighted = e == null ? null : h;
        if (callListener && selectionListener != null) {
            if (highlighted == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, highlighted);
        }
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    public void setOnChartGestureListener(OnChartGestureListener listener) { gestureListener = listener; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    // ----- touch and looks -----
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { gridBackgroundPaint.setColor(color); }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setBorderColor(int color) { borderPaint.setColor(color); }
    public float getExtraLeftOffset() { return extraLeftOffset; }
    public void setExtraLeftOffset(float offset) { extraLeftOffset = offset; }
    public float getExtraTopOffset() { return extraTopOffset; }
    public void setExtraTopOffset(float offset) { extraTopOffset = offset; }
    public float getExtraRightOffset() { return extraRightOffset; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }
    public float getExtraBottomOffset() { return extraBottomOffset; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** Shows the x values from [minXRange] to [maxXRange]. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXMin = minXRange;
        visibleXMax = maxXRange;
        invalidate();
    }

    /** As the library measures a chart: 50 dp each way unless the layout gives a size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = (int) (50f * mViewPortHandler.density());
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        calculateOffsets();
    }

    /** Works out the content rectangle from the view's size, the offsets and the room labels take. */
    public void calculateOffsets() {
        float d = mViewPortHandler.density();
        float left, top, right, bottom;
        if (viewPortOffsets != null) {
            left = viewPortOffsets[0]; top = viewPortOffsets[1]; right = viewPortOffsets[2]; bottom = viewPortOffsets[3];
        } else {
            float min = 5f * d;
            left = min + extraLeftOffset * d + axisRoom(axisLeft, d);
            right = min + extraRightOffset * d + axisRoom(axisRight, d);
            float xRoom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * d + 8f : 0f;
            boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
            top = min + extraTopOffset * d + (xTop ? xRoom : 0f);
            bottom = min + extraBottomOffset * d + (xTop ? 0f : xRoom);
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);
    }

    private float axisRoom(YAxis axis, float d) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        Paint p = new Paint();
        p.setTextSize(axis.getTextSize() * d);
        // The room is the width of a fixed sample text plus 8 px, whatever the labels hold; the
        // library measures the axis's longest label.
        return Math.max(axis.getMinWidth(), p.measureText("00000.00") + 8f);
    }

    // ----- drawing -----
    @SuppressWarnings("unchecked")
    protected List<Object> dataSets() {
        return mData == null ? java.util.Collections.emptyList() : (List<Object>) mData.getDataSets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        calculateOffsets();
        prepareRanges();
        if (drawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), gridBackgroundPaint);
        if (drawBorders) canvas.drawRect(mViewPortHandler.getContentRect(), borderPaint);
        xAxisRenderer.renderGridLines(canvas);
        leftAxisRenderer.renderGridLines(canvas);
        rightAxisRenderer.renderGridLines(canvas);
        renderLimitLines(canvas, true);
        for (Object set : dataSets()) {
            if (set instanceof BarDataSet) drawBars(canvas, (BarDataSet) set);
            else if (set instanceof CandleDataSet) drawCandles(canvas, (CandleDataSet) set);
            else if (set instanceof LineDataSet) drawLine(canvas, (LineDataSet) set);
        }
        renderLimitLines(canvas, false);
        xAxisRenderer.renderAxisLabels(canvas);
        leftAxisRenderer.renderAxisLabels(canvas);
        rightAxisRenderer.renderAxisLabels(canvas);
        // The legend, the description and the value labels are never drawn here; the library draws
        // all three by default.
        drawHighlight(canvas);
    }

    /** Draws the limit lines of the axes whose lines go behind the data ([behind]) or over it. */
    private void renderLimitLines(Canvas canvas, boolean behind) {
        if (axisLeft.isDrawLimitLinesBehindDataEnabled() == behind) leftAxisRenderer.renderLimitLines(canvas);
        if (axisRight.isDrawLimitLinesBehindDataEnabled() == behind) rightAxisRenderer.renderLimitLines(canvas);
        if (xAxis.isDrawLimitLinesBehindDataEnabled() == behind) xAxisRenderer.renderLimitLines(canvas);
    }

    /** Sets the x range and each y axis's range from the axes' set bounds or else from the data. */
    private void prepareRanges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE}, right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (Object o : dataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            if (set.getEntryCount() == 0) continue;
            // Bars and candles pad the x range by a fixed 0.5 on each side; the library pads
            // candle charts by 0.5, but bar charts only when fit-bars is set, and then by half the
            // bar width.
            float pad = set instanceof BarDataSet || set instanceof CandleDataSet ? 0.5f : 0f;
            xMin = Math.min(xMin, set.getXMin() - pad);
            xMax = Math.max(xMax, set.getXMax() + pad);
            float[] r = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? right : left;
            r[0] = Math.min(r[0], set.getYMin());
            r[1] = Math.max(r[1], set.getYMax());
        }
        // The two numbers act as x values that can only widen the shown range, and only when max
        // exceeds min; in the library they are the narrowest and widest span of x the zoom may
        // show.
        if (visibleXMax != null && visibleXMax > visibleXMin) { xMin = Math.min(xMin, visibleXMin); xMax = Math.max(xMax, visibleXMax); }
        if (xAxis.isAxisMinCustom()) xMin = xAxis.getAxisMinimum();
        if (xAxis.isAxisMaxCustom()) xMax = xAxis.getAxisMaximum();
        if (xMin > xMax) { xMin = 0f; xMax = 1f; }
        setRange(leftTransformer, axisLeft, xMin, xMax, left);
        setRange(rightTransformer, axisRight, xMin, xMax, right);
        xAxis.computeEntries(xMin, xMax);
    }

    private void setRange(Transformer t, YAxis axis, float xMin, float xMax, float[] data) {
        float yMin = axis.isAxisMinCustom() ? axis.getAxisMinimum() : data[0];
        float yMax = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : data[1];
        // The axis ends are the data's exact min and max, so extreme values touch the content
        // edges; by default the library adds 10% of the range as space above and below.
        if (yMin > yMax) { yMin = 0f; yMax = 1f; }
        t.prepareMatrixValuePx(xMin, xMax - xMin, yMax - yMin, yMin);
        axis.computeEntries(yMin, yMax);
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        if (!set.isVisible() || set.getEntryCount() == 0) return;
        Transformer t = getTransformer(set.getAxisDependency());
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = t.xToPixel(e.getX()), y = t.yToPixel(e.getY());
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * mViewPortHandler.density());
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(t.xToPixel(e.getX()), t.yToPixel(e.getY()), set.getCircleRadius() * mViewPortHandler.density(), paint);
            }
        }
    }

    private void drawBars(Canvas canvas, BarDataSet set) {
        if (!set.isVisible()) return;
        Transformer t = getTransformer(set.getAxisDependency());
        float half = (mData instanceof BarData ? ((BarData) mData).getBarWidth() : 0.85f) / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            paint.setColor(set.getColor(i));
            canvas.drawRect(t.xToPixel(e.getX() - half), t.yToPixel(e.getY()), t.xToPixel(e.getX() + half), t.yToPixel(0f), paint);
        }
    }

    private void drawCandles(Canvas canvas, CandleDataSet set) {
        if (!set.isVisible()) return;
        Transformer t = getTransformer(set.getAxisDependency());
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            float x = t.xToPixel(e.getX());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getShadowWidth() * mViewPortHandler.density());
            paint.setColor(set.getShadowColor());
            canvas.drawLine(x, t.yToPixel(e.getHigh()), x, t.yToPixel(e.getLow()), paint);
            // Open equal to close counts as increasing here; the library draws such a candle in
            // the set's neutral color.
            boolean up = e.getClose() >= e.getOpen();
            paint.setColor(up ? set.getIncreasingColor() : set.getDecreasingColor());
            paint.setStyle(up ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle());
            // Bodies reach a fixed 0.35 x units on each side; the library takes the gap from the
            // set's bar space, 0.1 by default, which leaves 0.4 on each side.
            float w = Math.abs(t.xToPixel(e.getX() + 0.35f) - x);
            canvas.drawRect(x - w, t.yToPixel(Math.max(e.getOpen(), e.getClose())), x + w, t.yToPixel(Math.min(e.getOpen(), e.getClose())), paint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) return;
        Object o = mData.getDataSets().size() > highlighted.getDataSetIndex() ? dataSets().get(highlighted.getDataSetIndex()) : null;
        if (!(o instanceof DataSet)) return;
        DataSet<?> set = (DataSet<?>) o;
        Transformer t = getTransformer(set.getAxisDependency());
        float x = t.xToPixel(highlighted.getX()), y = t.yToPixel(highlighted.getY());
        highlighted.setDraw(x, y);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getHighlightLineWidth() * mViewPortHandler.density());
        paint.setColor(set.getHighLightColor());
        paint.setPathEffect(set.getDashPathEffectHighlight());
        // Only this vertical line is drawn, for every kind of set; the library also draws a
        // horizontal line for line and candle sets, and it shades a highlighted bar instead of
        // drawing a line.
        canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), paint);
        paint.setPathEffect(null);
        Entry e = entryFor(highlighted);
        if (marker != null && drawMarkers && e != null) {
            marker.refreshContent(e, highlighted);
            marker.draw(canvas, x, y);
        }
    }

    private Entry entryFor(Highlight h) {
        List<Object> sets = dataSets();
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= sets.size()) return null;
        return ((DataSet<?>) sets.get(h.getDataSetIndex())).getEntryForXValue(h.getX());
    }

    // ----- touch -----
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        if (gestureListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN)
            gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        gestureDetector.onTouchEvent(event);
        // Gesture end always reports NONE here; the library reports the gesture last performed,
        // such as a drag or a single tap.
        if (gestureListener != null && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL))
            gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
        return true;
    }

    /** Selects the value nearest the touched x and reports it. */
    private void highlightTouch(MotionEvent e) {
        Highlight h = null;
        if (highlighter != null) {
            h = highlighter.getHighlight(e.getX(), e.getY());
        } else {
            // Without a highlighter, the choice goes by x alone, read through the left axis's
            // transformer even for right-axis sets, and on a tie the earlier set wins. The
            // library's default highlighter also uses the touch's y, and it selects nothing when
            // the nearest value is beyond a maximum distance.
            float xVal = leftTransformer.pixelToX(e.getX());
            List<Object> sets = dataSets();
            for (int i = 0; i < sets.size(); i++) {
                Entry entry = ((DataSet<?>) sets.get(i)).getEntryForXValue(xVal);
                if (entry != null && (h == null || Math.abs(entry.getX() - xVal) < Math.abs(h.getX() - xVal)))
                    h = new Highlight(entry.getX(), entry.getY(), i);
            }
        }
        highlightValue(h, true);
    }
}
