/*
 * Implements ViewBinding around a RelativeLayout root that getRoot returns. The binding holds no
 * references to views inside that root.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Collapsible faded textview container binding.
 */
public final class CollapsibleFadedTextviewContainerBinding implements ViewBinding {

    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

}
