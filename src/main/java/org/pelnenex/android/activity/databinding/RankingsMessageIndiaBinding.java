package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the rankings_message_india.xml layout file.
 * To view this layout, refer to the `rankings_message_india.xml` layout file
 */
public final class RankingsMessageIndiaBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of rankings_message_india; getRoot hands back this field as is,
     * with no lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
