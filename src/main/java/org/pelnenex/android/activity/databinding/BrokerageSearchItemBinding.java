/*
 * Implements ViewBinding around a ConstraintLayout root, which getRoot hands back directly, and it
 * holds no references to child views.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The type Brokerage search item binding.
 */
public final class BrokerageSearchItemBinding implements ViewBinding {

    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
