/*
 * Implements ViewBinding by returning the ConstraintLayout kept in its single field from getRoot,
 * with no view lookups of its own.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SuspendedUserPopupBinding implements ViewBinding {
   private ConstraintLayout rootLayout;

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
