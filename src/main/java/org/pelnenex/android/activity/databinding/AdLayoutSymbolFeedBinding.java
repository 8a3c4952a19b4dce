package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The type Ad layout symbol feed binding.
 */
public final class AdLayoutSymbolFeedBinding implements ViewBinding {

    private RelativeLayout root;

    /**
     * Typed as RelativeLayout so callers can use layout methods without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

}
