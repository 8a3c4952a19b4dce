/*
 * Binds the value row of the EPS table: an EarningsResultLayout and four text views, valueText1 to
 * valueText4, under a ConstraintLayout root. LayoutEarningsEpsBinding uses it as a nested binding.
 * It also offers inflate, which creates the tree from layout_eps_table_values and passes it to
 * bind. bind stops at the first missing id with a NullPointerException that names it.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.earnings.customui.EarningsResultLayout;

public final class LayoutEpsTableValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EarningsResultLayout resultLayout;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final AppCompatTextView valueText4;

  private LayoutEpsTableValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EarningsResultLayout resultLayout, @NonNull AppCompatTextView valueText1,
      @NonNull AppCompatTextView valueText2, @NonNull AppCompatTextView valueText3,
      @NonNull AppCompatTextView valueText4) {
    this.rootView = rootView;
    this.resultLayout = resultLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the root to parent only when asked, so the binding wraps the row
   * itself. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutEpsTableValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_eps_table_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * resultLayout is checked first, ahead of the four text views, so it is the one reported if it
   * and any text view are both missing.
   */
  @NonNull
  public static LayoutEpsTableValuesBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.resultLayout;
      // A view with this id that is not an EarningsResultLayout fails here with a
      // ClassCastException rather than the missing-view error.
      EarningsResultLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.valueText1;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.valueText2;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.valueText3;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.valueText4;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      return new LayoutEpsTableValuesBinding((ConstraintLayout) rootView, resultLayout, valueText1,
          valueText2, valueText3, valueText4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
