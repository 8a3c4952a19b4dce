/*
 * Implements ViewBinding for a ConstraintLayout root that getRoot returns directly. The class
 * stores no child views beyond that root.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The type Alert dialog two choices binding.
 */
public final class AlertDialogTwoChoicesBinding implements ViewBinding {

    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
