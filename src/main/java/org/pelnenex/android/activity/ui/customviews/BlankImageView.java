/*
 * Draws a small plus sign centered in the view, using a stroke-style Paint left at its default
 * color and width. Every onDraw recomputes four points from the current size and rebuilds two
 * reused Path objects. One path is horizontal and one vertical, and each spans the middle third of
 * its axis.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class BlankImageView extends View {
    Paint paint;
    Point leftPoint;
    Point rightPoint;
    Point topPoint;
    Point bottomPoint;
    Path firstPath;
    Path secondPath;

    public BlankImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        leftPoint = new Point();
        rightPoint = new Point();
        topPoint = new Point();
        bottomPoint = new Point();
        firstPath = new Path();
        secondPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Thirds use integer division. A 300 by 300 view gets a horizontal line from x 100 to 200
        // at y 150 and a vertical one from y 100 to 200 at x 150. For width 100 the right end is
        // 66, not 67.
        int x1 = width/3;
        int y1 = height/3;

        leftPoint.x = x1;
        leftPoint.y = height/2;
        rightPoint.x = x1+x1;
        rightPoint.y = leftPoint.y;
        topPoint.x = width/2;
        topPoint.y = y1;
        bottomPoint.x = topPoint.x;
        bottomPoint.y = y1+y1;

        firstPath.reset();
        firstPath.setFillType(Path.FillType.EVEN_ODD);
        firstPath.moveTo(leftPoint.x, leftPoint.y);
        firstPath.lineTo(rightPoint.x, rightPoint.y);
        firstPath.close();

        secondPath.reset();
        secondPath.setFillType(Path.FillType.EVEN_ODD);
        secondPath.moveTo(topPoint.x, topPoint.y);
        secondPath.lineTo(bottomPoint.x, bottomPoint.y);
        secondPath.close();

        canvas.drawPath(firstPath, paint);
        canvas.drawPath(secondPath, paint);
    }
}
