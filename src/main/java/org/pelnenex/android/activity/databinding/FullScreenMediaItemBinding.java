/*
 * Binds full_screen_media_item, a FrameLayout holding a media view, a shimmer sub-layout and two
 * image views, to final fields. inflate creates the tree and calls bind. bind finds each child by
 * id, wraps the shimmer view in ShimmerInfeedMediaLayoutBinding, and throws a NullPointerException
 * naming the first missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.github.chrisbanes.photoview.PhotoView;

import org.pelnenex.android.activity.R;

public final class FullScreenMediaItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Filled from the view with id mediaView.
     */
    public final GPHMediaView mediaView;

    /**
     * Binding built by ShimmerInfeedMediaLayoutBinding.bind on the view with id shimmer.
     */
    public final ShimmerInfeedMediaLayoutBinding shimmer;

    /**
     * Filled from the view with id photoView.
     */
    public final PhotoView zoomablePhotoView;

    /**
     * Filled from the view with id imageView11.
     */
    public final SimpleDraweeView zoomableSimpleDraweeView;

    private FullScreenMediaItemBinding(FrameLayout rootView,
                                       GPHMediaView mediaView,
                                       ShimmerInfeedMediaLayoutBinding shimmer,
                                       PhotoView photoView,
                                       SimpleDraweeView imageView) {
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.shimmer = shimmer;
        this.zoomablePhotoView = photoView;
        this.zoomableSimpleDraweeView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in the order mediaView, shimmer, photoView, imageView11, and the first null
     * throws. rootView must be a FrameLayout, or the final cast throws ClassCastException.
     */
    public static FullScreenMediaItemBinding bind(View rootView) {
        int id = R.id.mediaView;
        GPHMediaView mediaViewImagePreview = ViewBindings.findChildViewById(rootView, R.id.mediaView);
        if (mediaViewImagePreview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.shimmer;
        // Kept as a plain View so its own binding class can resolve its children. It is checked
        // for null before that bind is called.
        View _shimmerView = ViewBindings.findChildViewById(rootView, R.id.shimmer);
        if (_shimmerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ShimmerInfeedMediaLayoutBinding shimmerBinding = ShimmerInfeedMediaLayoutBinding.bind(_shimmerView);

        id = R.id.photoView;
        PhotoView photoView = ViewBindings.findChildViewById(rootView, R.id.photoView);
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.imageView11;
        SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView11);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new FullScreenMediaItemBinding((FrameLayout) rootView, mediaViewImagePreview, shimmerBinding, photoView, imageView);
    }

    public static FullScreenMediaItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates without attaching, then adds the view when attachToParent is true. parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.full_screen_media_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
