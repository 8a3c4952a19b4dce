/*
 * Implements ViewBinding around one RelativeLayout root, which getRoot returns directly, and it
 * keeps no references to child views.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Activity chart binding.
 */
public final class ActivityChartBinding implements ViewBinding {

    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

}
