/*
 * Implements ViewBinding with a single RelativeLayout root that getRoot returns as is, and it
 * holds no child view fields.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Activity chart 2 binding.
 */
public final class ActivityChart2Binding implements ViewBinding {

    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

}
