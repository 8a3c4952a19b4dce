package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the rankings_data_item_india.xml layout file.
 * To view this layout, refer to the `rankings_data_item_india.xml` layout file
 */
public final class RankingsDataItemIndiaBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of rankings_data_item_india; getRoot hands back this field as is,
     * with no lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
