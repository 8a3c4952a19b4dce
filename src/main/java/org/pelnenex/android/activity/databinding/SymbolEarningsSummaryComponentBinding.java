/*
 * Binds the symbol_earnings_summary_component layout, whose root is a LinearLayoutCompat, to its
 * one required child: an AiSummaryViewV2 found under R.id.aiSummary. inflate builds the tree and
 * passes it to bind. bind either returns the binding or throws a NullPointerException naming that
 * ID.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.poll.view.AiSummaryViewV2;

public final class SymbolEarningsSummaryComponentBinding implements ViewBinding {
   private final LinearLayoutCompat rootLayout;

   public final AiSummaryViewV2 summaryView;

   private SymbolEarningsSummaryComponentBinding(LinearLayoutCompat rootView, AiSummaryViewV2 summaryView) {
      this.rootLayout = rootView;
      this.summaryView = summaryView;
   }

   @Override
   public LinearLayoutCompat getRoot() {
      return this.rootLayout;
   }

   /**
    * Adds the inflated root to parent only when attachToParent is true, then binds it; a null
    * parent in that case fails in addView.
    */
   public static SymbolEarningsSummaryComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.symbol_earnings_summary_component, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * With a single lookup there is no running id variable, so the missing-view branch names
    * R.id.aiSummary directly. The final cast throws ClassCastException if rootView is not a
    * LinearLayoutCompat.
    */
   public static SymbolEarningsSummaryComponentBinding bind(View rootView) {
      AiSummaryViewV2 summaryView = (AiSummaryViewV2)ViewBindings.findChildViewById(rootView, R.id.aiSummary);
      if (summaryView == null) {
         String missingId = rootView.getResources().getResourceName(R.id.aiSummary);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new SymbolEarningsSummaryComponentBinding((LinearLayoutCompat)rootView, summaryView);
      }
   }
}
