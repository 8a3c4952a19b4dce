package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The type Ad free subscription plan layout binding.
 */
public final class AdFreeSubscriptionPlanLayoutBinding implements ViewBinding {

    private ConstraintLayout root;

    /**
     * Typed as ConstraintLayout so callers can apply constraint methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
