/*
 * Binds an earnings layout that nests three included layouts and a border view under a
 * ConstraintLayout root. bind finds the root of each included layout by id and hands it to that
 * layout's own bind, so the result is a tree of bindings. A failure inside a nested bind
 * propagates out of this one, carrying the nested layout's missing id. There is no inflate method,
 * so callers bind a view they already have.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class LayoutEarningsEpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEpsTableHeaderBinding epsTableHeader;

  @NonNull
  public final LayoutEpsTableValuesBinding epsTableValues;

  @NonNull
  public final LayoutUpcomingLatestEpsHeaderBinding upcomingLatestEpsHeader;

  @NonNull
  public final View bottomBorder;

  private LayoutEarningsEpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEpsTableHeaderBinding epsTableHeader,
      @NonNull LayoutEpsTableValuesBinding epsTableValues,
      @NonNull LayoutUpcomingLatestEpsHeaderBinding upcomingLatestEpsHeader,
      @NonNull View bottomBorder) {
    this.rootView = rootView;
    this.epsTableHeader = epsTableHeader;
    this.epsTableValues = epsTableValues;
    this.upcomingLatestEpsHeader = upcomingLatestEpsHeader;
    this.bottomBorder = bottomBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarningsEpsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.epsTableHeader;
      // Found as a plain View because it only serves as the root handed to
      // LayoutEpsTableHeaderBinding.bind, which checks its children and its ConstraintLayout type.
      View epsTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (epsTableHeader == null) {
        break missingId;
      }
      // Runs right after the null check, so a header with a missing child aborts before
      // epsTableValues is even looked up.
      LayoutEpsTableHeaderBinding binding_epsTableHeader = LayoutEpsTableHeaderBinding.bind(epsTableHeader);

      id = R.id.epsTableValues;
      View epsTableValues = ViewBindings.findChildViewById(rootView, id);
      if (epsTableValues == null) {
        break missingId;
      }
      LayoutEpsTableValuesBinding binding_epsTableValues = LayoutEpsTableValuesBinding.bind(epsTableValues);

      id = R.id.upcomingLatestEpsHeader;
      View upcomingLatestEpsHeader = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLatestEpsHeader == null) {
        break missingId;
      }
      LayoutUpcomingLatestEpsHeaderBinding binding_upcomingLatestEpsHeader = LayoutUpcomingLatestEpsHeaderBinding.bind(upcomingLatestEpsHeader);

      // bottomBorder is kept as a plain View with no nested binding.
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      return new LayoutEarningsEpsBinding((ConstraintLayout) rootView, binding_epsTableHeader,
          binding_epsTableValues, binding_upcomingLatestEpsHeader, bottomBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
