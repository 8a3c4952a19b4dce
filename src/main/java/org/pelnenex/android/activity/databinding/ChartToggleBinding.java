/*
 * Implements ViewBinding whose root is a CardView, and getRoot returns it directly with no child
 * views kept.
 */
package org.pelnenex.android.activity.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The type Chart toggle binding.
 */
public final class ChartToggleBinding implements ViewBinding {

    private CardView root;

    @Override
    public CardView getRoot() {
        return root;
    }

}
