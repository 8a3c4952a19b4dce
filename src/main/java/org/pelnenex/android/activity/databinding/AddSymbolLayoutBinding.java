/*
 * Implements ViewBinding with a RelativeLayout root as its only state, and getRoot returns that
 * field directly.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Add symbol layout binding.
 */
public final class AddSymbolLayoutBinding implements ViewBinding {

    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

}
