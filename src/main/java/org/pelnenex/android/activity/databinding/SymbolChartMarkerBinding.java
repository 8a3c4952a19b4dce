/*
 * Satisfies ViewBinding with one ConstraintLayout field that getRoot returns, declaring no child
 * views and no inflate or bind methods.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SymbolChartMarkerBinding implements ViewBinding {
   private ConstraintLayout rootLayout;

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
