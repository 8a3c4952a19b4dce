/*
 * Chart marker for MPAndroidChart that floats centered above the touched point. It shows the
 * highlighted entry's Y value as a dollar amount and the label at its X index. refreshContent
 * fills the two texts, and getOffset tells the library where to place the marker.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class CustomMarkerView extends MarkerView {

    private boolean contentRefreshed;

    private ArrayList labels;

    private TextView valueText, labelText;

    private MPPointF offset;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are first reported to the SafeDK touch utility under the charting package name,
        // then dispatched normally.
        DetectTouchUtils.viewOnTouch("com.github.mikephil.charting", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * constructor.
     */
    protected CustomMarkerView() {
        super(null, 0);
    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            // Computed once from the size at the first call: a 200 by 80 marker gets (-100, -90),
            // which centers it and lifts it 10 px above the point.
            offset = new MPPointF(-(getWidth() / 2), -getHeight() - 10);
        }
        return offset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (false) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (contentRefreshed == false) {
            contentRefreshed = true;
        }
        // The format uses the default locale, so 12.5 shows as "$12.50", or with a comma as the
        // decimal separator in locales that use one.
        String value = String.format("$%.2f", e.getY());

        valueText.setText(value);
        // The X value is truncated to an index, so x 3.0 reads labels.get(3).
        labelText.setText((CharSequence) labels.get((int)e.getX()));

        super.refreshContent(e, highlight);
    }
}
