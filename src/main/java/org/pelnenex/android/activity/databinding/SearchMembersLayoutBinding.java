package org.pelnenex.android.activity.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the search_members_layout.xml layout file.
 * To view this layout, refer to the `search_members_layout.xml` layout file
 */
public final class SearchMembersLayoutBinding implements ViewBinding {

    /**
     * The root of search_members_layout is a RelativeLayout, so getRoot is typed to match it.
     */
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
