/*
 * Provides only a getRoot implementation that returns its one ConstraintLayout field; it holds no
 * other view references and defines no factory.
 */
package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SymbolChartSentimentMessageValuesBinding implements ViewBinding {
   private ConstraintLayout rootLayout;

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
