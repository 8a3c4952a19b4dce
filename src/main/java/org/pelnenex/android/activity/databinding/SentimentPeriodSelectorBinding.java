package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the sentiment_period_selector.xml layout file.
 * To view this layout, refer to the `sentiment_period_selector.xml` layout file
 */
public final class SentimentPeriodSelectorBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of sentiment_period_selector; getRoot hands back this field as
     * is, with no lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
