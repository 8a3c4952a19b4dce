/*
 * Implements ViewBinding with a ConstraintLayout root as its only field, and getRoot returns it
 * with no lookup or child view references.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The type Advanced search stock selector binding.
 */
public final class AdvancedSearchStockSelectorBinding implements ViewBinding {

    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
