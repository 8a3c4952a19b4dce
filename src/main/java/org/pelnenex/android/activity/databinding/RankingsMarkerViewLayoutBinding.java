package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the rankings_marker_view_layout.xml layout file.
 * To view this layout, refer to the `rankings_marker_view_layout.xml` layout file
 */
public final class RankingsMarkerViewLayoutBinding implements ViewBinding {

    /**
     * The root of this layout is a RelativeLayout, so getRoot is typed to match it.
     */
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
