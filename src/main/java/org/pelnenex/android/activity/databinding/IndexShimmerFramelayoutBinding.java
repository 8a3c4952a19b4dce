/*
 * Wraps a view that is itself a ShimmerFrameLayout. bind performs no child lookup: it casts
 * rootView and stores that same object in both rootView and shimmerFrameLayout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class IndexShimmerFramelayoutBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    private IndexShimmerFramelayoutBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IndexShimmerFramelayoutBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A non-null view of
        // another class fails the cast below with ClassCastException.
        if (rootView != null) {
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
            return new IndexShimmerFramelayoutBinding((ShimmerFrameLayout) rootView, shimmerLayout);
        }
        throw new NullPointerException("rootView");
    }
}
