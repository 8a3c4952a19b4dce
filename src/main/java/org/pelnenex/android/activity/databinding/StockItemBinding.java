package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the stock_item.xml layout file.
 * To view this layout, refer to the `stock_item.xml` layout file
 */
public final class StockItemBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of stock_item; getRoot hands back this field directly, with no
     * lookup.
     */
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
