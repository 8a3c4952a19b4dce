/*
 * Binds a two-text row, a label and a value, under a ConstraintLayout root. inflate builds the row
 * from its layout resource, adds it to parent if asked, and hands it to bind. bind checks
 * labelView and then valueView and throws a NullPointerException naming the first id it does not
 * find, so any binding it returns has both texts set.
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

public final class ContractSpecsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView valueView;

  private ContractSpecsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelView, @NonNull AppCompatTextView valueView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractSpecsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can make matching layout params. The false flag stops
    // the inflater from attaching the row; the check below does that when asked.
    View root = inflater.inflate(R.layout.contract_specs_list_item, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. If it is
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractSpecsListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.labelView;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.valueView;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new ContractSpecsListItemBinding((ConstraintLayout) rootView, labelView, valueView);
    }
    // id names valueView only when labelView was found first. When both are missing, the label's
    // id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
