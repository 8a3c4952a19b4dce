package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the sentiment_block_shimmer.xml layout file.
 * To view this layout, refer to the `sentiment_block_shimmer.xml` layout file
 */
public final class SentimentBlockShimmerBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of sentiment_block_shimmer; getRoot hands back this field as is,
     * with no lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
