// Stand-in for Fresco's zoomable sample ZoomableController (never published as an artifact): what a
// zoomable view asks of its controller.
package com.facebook.samples.zoomable;

import android.graphics.Matrix;

public interface ZoomableController {
    interface Listener {
        void onTransformChanged(Matrix transform);
    }

    void setListener(Listener listener);

    /** The matrix that maps the image as laid out in the view to where it is drawn. */
    Matrix getTransform();
}
