// Stand-in for Fresco's zoomable sample ZoomableDraweeView (never published as an artifact): a drawee
// view drawn through its controller's transform, zoomed by pinching.
package com.facebook.samples.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZoomableDraweeView extends SimpleDraweeView {
    private static final float MAX_SCALE = 4f;

    private final DefaultZoomableController zoomableController = new AbstractAnimatedZoomableController() {};
    private final ScaleGestureDetector scaleDetector;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PointF focus = new PointF(detector.getFocusX(), detector.getFocusY());
                float scale = Math.min(MAX_SCALE, zoomableController.getScaleFactor() * detector.getScaleFactor());
                zoomableController.zoomToPoint(scale, zoomableController.mapViewToImage(focus), focus,
                        DefaultZoomableController.LIMIT_ALL, 0, null);
                invalidate();
                return true;
            }
        });
    }

    public ZoomableController getZoomableController() {
        return zoomableController;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        zoomableController.setViewSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinches reach the controller here, so a zoomed image cannot be dragged to pan; in
        // the Fresco sample the controller also translates the image on drag.
        if (zoomableController.isScaleEnabled()) scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || zoomableController.isScaleEnabled();
    }
}
