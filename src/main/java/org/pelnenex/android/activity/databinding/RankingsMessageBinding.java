package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the rankings_message.xml layout file.
 * To view this layout, refer to the `rankings_message.xml` layout file
 */
public final class RankingsMessageBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of rankings_message; getRoot returns this field directly, with no
     * lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
