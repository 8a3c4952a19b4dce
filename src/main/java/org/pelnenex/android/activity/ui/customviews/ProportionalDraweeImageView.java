/*
 * An image view that, when it has a drawable, takes the offered width, derives the height from a
 * stored aspect ratio and reports the size to a weakly held listener.
 */
package org.pelnenex.android.activity.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

public class ProportionalDraweeImageView extends SimpleDraweeView {
    /**
     * Holds width divided by height; every constructor sets it to 1, so the view is square until
     * setAspectRatio is called.
     */
    float aspectRatio;
    WeakReference<ImageSizeListener> imageListener;

    public interface ImageSizeListener {
        void onMeasured(int w, int h);
    }

    public ProportionalDraweeImageView(Context context) {
        super(context);
        this.aspectRatio = 1.0F;
    }

    public ProportionalDraweeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.aspectRatio = 1.0F;
    }

    public ProportionalDraweeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.aspectRatio = 1.0F;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            // Height follows the measured width and the aspect ratio
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The spec size is used whatever its mode, and the float quotient is truncated; for
            // example, width 300 and ratio 1.6 give 187.
            int height = (int) (width / this.aspectRatio);
            setMeasuredDimension(width, height);
            if (this.imageListener != null) {
                ImageSizeListener listener = this.imageListener.get();
                if (listener != null) {
                    listener.onMeasured(width, height);
                }
            }
        } else {
            // Without a drawable the superclass measures the view and the listener is not called.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setImageListener(ImageSizeListener listener) {
        // The weak reference keeps the view from holding the listener alive, and each call
        // replaces the previous listener.
        this.imageListener = new WeakReference<>(listener);
    }
}
