package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the symbol_search_cell.xml layout file.
 * To view this layout, refer to the `symbol_search_cell.xml` layout file
 */
public final class SymbolSearchCellBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of symbol_search_cell; getRoot hands back this field as is, with
     * no lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
