/*
 * A calendar cell that inflates calendar_item into itself and, in setSelected, swaps its top
 * container between grey and blue 1 px outlines. While selected, it also paints a small filled
 * blue triangle pointing down from the container's bottom edge. setSelected only records the state
 * and swaps backgrounds, and onDraw reads the recorded state. The triangle's three points are
 * computed from the container's size the first time a selected cell draws, then reused on later
 * draws.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.managers.ColorManager;

public class CalendarItemView extends RelativeLayout {

    RelativeLayout root;
    RelativeLayout topContainer;
    RelativeLayout header;
    GradientDrawable unselectedDrawable;
    GradientDrawable selectedDrawable;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Point startPoint = new Point();
    Point endPoint = new Point();
    Point controlPoint = new Point();
    boolean selectedState;
    boolean initialized = false;
    int width;
    int height;
    int selectedColor;
    int greyColor;
    int debugIdx;

    public CalendarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        root = (RelativeLayout) inflate(context, R.layout.calendar_item, this);

        topContainer = root.findViewById(R.id.topContainer);
        header = root.findViewById(R.id.header);

        selectedColor = ColorManager.STColors.ST_BLUE.getColor();
        greyColor = ColorManager.STColors.ST_GREY.getColor();

        unselectedDrawable = new GradientDrawable();
        unselectedDrawable.setShape(GradientDrawable.RECTANGLE);
        unselectedDrawable.setStroke(1, greyColor);

        selectedDrawable = new GradientDrawable();
        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        selectedDrawable.setStroke(1, selectedColor);

        paint.setStrokeWidth(2f);
        paint.setColor(selectedColor); //filled triangle color
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true); //smoother look in the bends

        setWillNotDraw(false); //we draw the triangle on canvas
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedState) {
            if (!initialized) {
                width = topContainer.getWidth();
                height = topContainer.getHeight();
                // Integer division runs before the 1.1 factor: a width of 300 gives a jut of 110,
                // and a width of 100 gives (int)(33 * 1.1) = 36.
                int jutPoint = (int) (width / 3 * 1.1f);

                startPoint.x = jutPoint;
                startPoint.y = height;

                // For a 300 by 90 container the points are (110, 90), (150, 105) and (190, 90): an
                // 80 px base centered on the width, with a tip 15 px below the edge. The
                // coordinates are in this view's space, so they line up with the container only
                // when it sits at the view's top-left.
                controlPoint.x = jutPoint + ((width - jutPoint * 2) / 2);
                controlPoint.y = height + (int) (height * 0.17f);

                endPoint.x = width - jutPoint;
                endPoint.y = height;

                initialized = true;
            }

            Path p = new Path();
            p.setFillType(Path.FillType.EVEN_ODD);
            p.moveTo(startPoint.x, startPoint.y);
            // The tip, held in controlPoint, is joined by straight lines, giving a triangle rather
            // than a curve.
            p.lineTo(controlPoint.x, controlPoint.y);
            p.lineTo(endPoint.x, endPoint.y);
            p.close();

            canvas.drawPath(p, paint);
        }
    }

    public void setDebugIdx(int idx) {
        debugIdx = idx;
    }

    @Override
    public void setSelected(boolean selected) {
        selectedState = selected;
        if (selected) {
            topContainer.setBackground(selectedDrawable);
            header.setBackgroundColor(selectedColor);
        } else {
            topContainer.setBackground(unselectedDrawable);
            header.setBackgroundColor(greyColor);
        }
    }

}
