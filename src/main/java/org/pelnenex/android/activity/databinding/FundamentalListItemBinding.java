/*
 * Binding for a layout with a RelativeLayout root, exposing that root through getRoot and no child
 * views.
 */
package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FundamentalListItemBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
