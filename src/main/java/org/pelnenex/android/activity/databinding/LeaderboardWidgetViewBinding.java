/*
 * Implements ViewBinding with a single private ConstraintLayout field, rootView, which getRoot
 * returns. The class declares no child view fields and no inflate or bind method.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LeaderboardWidgetViewBinding implements ViewBinding {
    private ConstraintLayout rootView;

    public LeaderboardWidgetViewBinding() {

    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
