package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the segmented_control.xml layout file.
 * To view this layout, refer to the `segmented_control.xml` layout file
 */
public final class SegmentedControlBinding implements ViewBinding {

    /**
     * Root of segmented_control. The divider and container below are public and non-final, so any
     * caller may reassign them.
     */
    private ConstraintLayout root;

    @NonNull
    public View divider;
    @NonNull
    public LinearLayout labelContainer;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
