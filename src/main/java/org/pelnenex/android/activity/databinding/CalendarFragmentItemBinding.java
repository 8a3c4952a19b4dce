/*
 * Implements ViewBinding with a RelativeLayout root as its only field, and getRoot returns that
 * root without any lookup.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Calendar fragment item binding.
 */
public final class CalendarFragmentItemBinding implements ViewBinding {

    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

}
