// Stand-in for Fresco's zoomable sample DefaultZoomableController (never published as an artifact):
// holds a scale-and-translate transform and zooms it by a factor around a point.
package com.facebook.samples.zoomable;

import android.graphics.Matrix;
import android.graphics.PointF;

public class DefaultZoomableController implements ZoomableController {
    /** Keep the scaled image covering the view: no scale under 1, no gap at an edge. */
    public static final int LIMIT_ALL = 7;

    private final Matrix transform = new Matrix();
    private Listener listener;
    private boolean scaleEnabled = true;
    private float viewWidth;
    private float viewHeight;

    public void setListener(Listener listener) { this.listener = listener; }

    public Matrix getTransform() { return transform; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public boolean isScaleEnabled() { return scaleEnabled; }

    void setViewSize(float width, float height) {
        viewWidth = width;
        viewHeight = height;
    }

    public float getScaleFactor() {
        float[] values = new float[9];
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public PointF mapViewToImage(PointF viewPoint) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        float[] pts = {viewPoint.x, viewPoint.y};
        inverse.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }

    /**
     * Zooms to {@code scale} so that {@code imagePoint} ends up under {@code viewPoint}. The change is
     * applied at once; {@code onDone} runs after it.
     */
    public void zoomToPoint(float scale, PointF imagePoint, PointF viewPoint, int limitFlags, long durationMs, Runnable onDone) {
        float s = (limitFlags & LIMIT_ALL) != 0 ? Math.max(scale, 1f) : scale;
        float tx = viewPoint.x - s * imagePoint.x;
        float ty = viewPoint.y - s * imagePoint.y;
        if ((limitFlags & LIMIT_ALL) != 0) {
            tx = Math.min(0f, Math.max(viewWidth - s * viewWidth, tx));
            ty = Math.min(0f, Math.max(viewHeight - s * viewHeight, ty));
        }
        transform.setScale(s, s);
        transform.postTranslate(tx, ty);
        if (listener != null) listener.onTransformChanged(transform);
        if (onDone != null) onDone.run();
    }
}
