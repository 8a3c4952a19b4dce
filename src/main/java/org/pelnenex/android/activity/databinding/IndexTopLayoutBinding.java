/*
 * Combines two nested bindings under a FrameLayout root. bind finds the child under
 * new_layout_binding and binds it with IndexLayoutNewBinding.bind. It then finds the child under
 * shimmer_binding and wraps it with IndexShimmerFramelayoutBinding.bind. inflate builds
 * index_top_layout, optionally adds it to the given parent, and delegates to bind.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class IndexTopLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IndexLayoutNewBinding newLayoutBinding;

    @NonNull
    public final IndexShimmerFramelayoutBinding shimmerBinding;

    private IndexTopLayoutBinding(@NonNull FrameLayout rootView, @NonNull IndexLayoutNewBinding newLayoutBinding, @NonNull IndexShimmerFramelayoutBinding shimmerBinding) {
        this.rootView = rootView;
        this.newLayoutBinding = newLayoutBinding;
        this.shimmerBinding = shimmerBinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IndexTopLayoutBinding bind(@NonNull View rootView) {
        // The order shapes failures. The whole inner layout is validated, and can throw for its
        // own missing views, before shimmer_binding is even looked up.
        View view = ViewBindings.findChildViewById(rootView, R.id.new_layout_binding);
        if (view != null) {
            IndexLayoutNewBinding newLayoutBinding = IndexLayoutNewBinding.bind(view);
            View view2 = ViewBindings.findChildViewById(rootView, R.id.shimmer_binding);
            if (view2 != null) {
                IndexShimmerFramelayoutBinding shimmerBinding = IndexShimmerFramelayoutBinding.bind(view2);
                return new IndexTopLayoutBinding((FrameLayout) rootView, newLayoutBinding, shimmerBinding);
            }
            // No id variable is used here. Each throw names its own id, and this one fires only
            // after the inner layout has bound successfully.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.shimmer_binding)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.new_layout_binding)));
    }

    @NonNull
    public static IndexTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the inflated view itself, so bind receives
        // this layout's own root. A non-null root still supplies layout parameters, and the view
        // is added to root afterwards only when attachToRoot is true.
        View v = inflater.inflate(R.layout.index_top_layout, root, false);
        if (attachToRoot) {
            root.addView(v);
        }
        return bind(v);
    }
}
