/*
 * Implements ViewBinding with a lone ConstraintLayout field returned by getRoot, and declares no
 * other views or factory methods.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SymbolFeedStreamShimmerBinding implements ViewBinding {
   private ConstraintLayout rootLayout;

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
