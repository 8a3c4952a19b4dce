/*
 * Implements ViewBinding for a ConstraintLayout root, returned as is by getRoot. The class holds
 * no fields besides that root.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The type Chart sentiment view binding.
 */
public final class ChartSentimentViewBinding implements ViewBinding {

    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
