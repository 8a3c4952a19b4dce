package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the shimmer_symbol_feeds_fragment_layout.xml layout file.
 * To view this layout, refer to the `shimmer_symbol_feeds_fragment_layout.xml` layout file
 */
public final class ShimmerSymbolFeedsFragmentLayoutBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of shimmer_symbol_feeds_fragment_layout; getRoot hands back this
     * field as is, with no lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
