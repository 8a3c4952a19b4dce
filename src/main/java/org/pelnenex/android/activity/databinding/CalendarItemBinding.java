/*
 * Implements ViewBinding with a single RelativeLayout root, which getRoot returns, and it stores
 * no child views.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Calendar item binding.
 */
public final class CalendarItemBinding implements ViewBinding {

    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

}
