/*
 * Binds a list item layout holding a Guideline and a MaterialRadioButton under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind finds both children by ID
 * and, if either is missing, throws an exception naming it.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import org.pelnenex.android.activity.R;

public final class SearchBySymbolDialogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialRadioButton radioButton;

  private SearchBySymbolDialogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBySymbolDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used here to build layout params. The view is attached by hand afterwards, so
    // bind always receives the inflated root and never parent.
    View root = inflater.inflate(R.layout.search_by_symbol_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBySymbolDialogListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guideline2 is checked before radioButton2. If both are absent, only guideline2 is named in
      // the exception.
      id = R.id.guideline2;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButton2);
      if (radioButton == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once both children are found.
      return new SearchBySymbolDialogListItemBinding((ConstraintLayout) rootView, guideline,
          radioButton);
    }
    // Builds the message from the full resource name of the ID left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
