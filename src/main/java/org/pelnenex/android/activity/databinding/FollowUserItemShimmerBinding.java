/*
 * Holds a ConstraintLayout root and hands it out through getRoot, the single method of the
 * ViewBinding interface.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FollowUserItemShimmerBinding implements ViewBinding {
   private ConstraintLayout rootView;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
    return rootView;
  }
}
