package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the rankings_fragment.xml layout file.
 * To view this layout, refer to the `rankings_fragment.xml` layout file
 */
public final class RankingsFragmentBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of rankings_fragment; getRoot returns this field directly, with
     * no view lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
