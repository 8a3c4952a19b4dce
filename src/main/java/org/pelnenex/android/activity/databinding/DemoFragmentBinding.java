/*
 * Implements ViewBinding with a LinearLayout root as its only field, and getRoot returns that root
 * directly.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Demo fragment binding.
 */
public final class DemoFragmentBinding implements ViewBinding {

    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
