/*
 * Gives typed access to the chart_period_item layout, a ConstraintLayout root with one TextView.
 * inflate creates the layout and passes its root to bind. bind fails with the missing id's name if
 * the TextView cannot be found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class ChartPeriodItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the id label4, not label.
   */
  public final TextView label;

  private ChartPeriodItemBinding(ConstraintLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChartPeriodItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout parameters here; the root is added below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chart_period_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChartPeriodItemBinding bind(View rootView) {
    int id;
    // With a single lookup, a null result breaks to the throw while id still holds R.id.label4.
    missingId: {
      id = R.id.label4;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ChartPeriodItemBinding((ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
