package org.pelnenex.android.activity.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws chart x-axis limit lines, each with an optional bitmap from images beside it. images is
 * matched to the axis limit lines by index.
 */
public class XAxisRendererWithImages extends XAxisRenderer {
    public ArrayList images = new ArrayList();


    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = mXAxis.getLimitLines();

        // Returns at once when the axis has no limit lines.
        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] position = mRenderLimitLinesBuffer;
        position[0] = 0f;
        position[1] = 0f;

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = limitLines.get(i);

            if (!l.isEnabled())
                continue;

            int clipRestoreCount = c.save();
            mLimitLineClippingRect.set(mViewPortHandler.getContentRect());
            // A negative inset widens the clip by the line width on each side, so a line at the
            // edge of the content is not cut off.
            mLimitLineClippingRect.inset(-l.getLineWidth(), 0.f);
            c.clipRect(mLimitLineClippingRect);

            position[0] = l.getLimit();
            position[1] = 0f;

            // Converts the limit's x value into screen pixels; position[0] then holds the line's
            // x.
            mTrans.pointValuesToPixel(position);

            renderLimitLineLine(c, l, position);
            renderLimitLineLabel(c, l, position, 2 + l.getYOffset());

            // The image is drawn after the clip is restored, so it may extend outside the content
            // area.
            c.restoreToCount(clipRestoreCount);

            // An empty list turns images off. Otherwise it must have an entry for every index up
            // to the last enabled line, with null for a line that has no image.
            if (images.size() == 0) {
                continue;
            }

            if (images.get(i) != null) {
                // The image's left edge sits on the line, 7.5% down the chart, e.g. 30 px on a 400
                // px chart.
                float y = mViewPortHandler.getChartHeight() * 0.075f;
                c.drawBitmap((Bitmap) images.get(i), position[0], y, null);
            }
        }

    }

    public XAxisRendererWithImages(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans){
        super(viewPortHandler, xAxis, trans);
    }

}
