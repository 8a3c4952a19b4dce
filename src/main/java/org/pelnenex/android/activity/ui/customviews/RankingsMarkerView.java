/*
 * Chart marker that, when a point is highlighted, shows its price, the date and time for that
 * point, and a score or count, in a rounded blue box above the point. The constructor takes the
 * time and date lists. setValues supplies the per-point values and the score/count mode, and it
 * must be called before the first highlight, because refreshContent reads all three lists by the
 * entry's x value.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.managers.ColorManager;

public class RankingsMarkerView extends MarkerView {

    private TextView priceView;
    private TextView dateView;
    private TextView scoreValueView;
    private TextView scoreLabelView;
    private ArrayList dates;
    private ArrayList times;
    private ArrayList values;
    private boolean contentRefreshed;
    private MPPointF offset;
    private boolean showScore;

    /**
     * Looks up the four text views in the inflated layout, so layoutResource must contain the ids
     * priceTV, dateTV, scoreTV and score.
     */
    public RankingsMarkerView(Context context, int layoutResource, ArrayList times, ArrayList dates) {
        super(context, layoutResource);
        priceView = (TextView) findViewById(R.id.priceTV);
        dateView = (TextView) findViewById(R.id.dateTV);
        scoreValueView = (TextView) findViewById(R.id.scoreTV);
        scoreLabelView = (TextView) findViewById(R.id.score);
        this.dates = dates;
        this.times = times;
        contentRefreshed = false;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(ColorManager.STColors.ST_BLUE.getColor());
        background.setCornerRadius(getResources().getDimension(R.dimen.corner_radius));
        setBackground(background);
    }

    public void setValues(ArrayList values, boolean showScore) {
        this.values = values;
        this.showScore = showScore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent) {

        // Reports each touch to DetectTouchUtils, tagged with the charting library's package name,
        // before normal dispatch.
        DetectTouchUtils.viewOnTouch("com.github.mikephil.charting", this, motionevent);
        return super.dispatchTouchEvent(motionevent);
    }

    @Override
    public MPPointF getOffset() {
        // The offset is computed once from the marker's size at the first call and then reused;
        // for example, width 200 and height 80 give (-100, -90).
        if (offset == null) {
            // center the marker horizontally and place it above the point
            offset = new MPPointF(-(getWidth() / 2), -getHeight() - 10);
        }
        return offset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (!contentRefreshed) {
            contentRefreshed = true;
        }
        scoreLabelView.setText(showScore ? "Score: " : "Count: ");
        // The price is the entry's y with two decimals, so 12.5 shows as $12.50.
        priceView.setText(String.format("$%.2f", e.getY()));
        // The entry's x is truncated to an int index into the date, time and value lists, so x
        // values must run from 0 to size-1; an x of 3.0 reads element 3 of each list.
        dateView.setText(dates.get((int) e.getX()) + " " + times.get((int) e.getX()));
        // The cast unboxes the raw list's element, so values must hold Float objects.
        float value = (float)this.values.get((int) e.getX());
        // Score mode keeps one decimal, so 7.25 shows as 7.3. Count mode truncates to a whole
        // number, so 7.9 shows as 7.
        String valuePresentation = showScore ? String.format("%.1f", value) : String.format("%d", (int)value);
        scoreValueView.setText(valuePresentation);
        // Called last so the base marker measures and lays out again with the new text.
        super.refreshContent(e, highlight);
    }
}
