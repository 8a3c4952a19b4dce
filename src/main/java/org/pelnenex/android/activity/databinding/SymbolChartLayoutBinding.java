/*
 * Binds the symbol_chart_layout tree to typed references. inflate builds the tree, and bind finds
 * the overlayView and chartView children and keeps them with the root ConstraintLayout. If either
 * child is absent, bind throws a NullPointerException naming the resource that came back null.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.chart.SymbolChartView;

public final class SymbolChartLayoutBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   public final SymbolChartView chartView;

   public final View overlayView;

   private SymbolChartLayoutBinding(ConstraintLayout rootView, View overlayView, SymbolChartView chartView) {
      this.rootLayout = rootView;
      this.chartView = chartView;
      this.overlayView = overlayView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * Inflates without attaching, adds the root to parent only when attachToParent is true, then
    * runs bind; a null parent with attachToParent true fails in addView.
    */
   public static SymbolChartLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.symbol_chart_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * overlayView is kept as a plain View, so only chartView is cast, and that cast throws
    * ClassCastException if another class sits under R.id.chartView. id moves to R.id.chartView
    * only after overlayView is found, so the message names whichever lookup failed first.
    */
   public static SymbolChartLayoutBinding bind(View rootView) {
      int id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, R.id.overlayView);
      if (overlayView != null) {
         id = R.id.chartView;
         SymbolChartView chartView = (SymbolChartView)ViewBindings.findChildViewById(rootView, R.id.chartView);
         if (chartView != null) {
            return new SymbolChartLayoutBinding((ConstraintLayout)rootView, overlayView, chartView);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
