/*
 * Exposes the root ConstraintLayout of the advanced search monthly selector through getRoot, with
 * no child views bound.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdvancedSearchMonthlySelectorBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
