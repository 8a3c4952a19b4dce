/*
 * Binds five header text views, headerText1 to headerText5, under a ConstraintLayout root. Only
 * bind is offered, and LayoutEarningsEpsBinding calls it on the included header view. It either
 * returns a binding with all five set or throws a NullPointerException naming the first missing
 * id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class LayoutEpsTableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText1;

  @NonNull
  public final AppCompatTextView headerText2;

  @NonNull
  public final AppCompatTextView headerText3;

  @NonNull
  public final AppCompatTextView headerText4;

  @NonNull
  public final AppCompatTextView headerText5;

  private LayoutEpsTableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText1, @NonNull AppCompatTextView headerText2,
      @NonNull AppCompatTextView headerText3, @NonNull AppCompatTextView headerText4,
      @NonNull AppCompatTextView headerText5) {
    this.rootView = rootView;
    this.headerText1 = headerText1;
    this.headerText2 = headerText2;
    this.headerText3 = headerText3;
    this.headerText4 = headerText4;
    this.headerText5 = headerText5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run from headerText1 up to headerText5, so if headerText2 and headerText4 are both
   * absent, the message names only headerText2.
   */
  @NonNull
  public static LayoutEpsTableHeaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.headerText1;
      AppCompatTextView headerText1 = ViewBindings.findChildViewById(rootView, id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.headerText2;
      AppCompatTextView headerText2 = ViewBindings.findChildViewById(rootView, id);
      if (headerText2 == null) {
        break missingId;
      }

      id = R.id.headerText3;
      AppCompatTextView headerText3 = ViewBindings.findChildViewById(rootView, id);
      if (headerText3 == null) {
        break missingId;
      }

      id = R.id.headerText4;
      AppCompatTextView headerText4 = ViewBindings.findChildViewById(rootView, id);
      if (headerText4 == null) {
        break missingId;
      }

      id = R.id.headerText5;
      AppCompatTextView headerText5 = ViewBindings.findChildViewById(rootView, id);
      if (headerText5 == null) {
        break missingId;
      }

      // The cast requires the header root itself to be a ConstraintLayout; when reached through
      // LayoutEarningsEpsBinding, that root is the view with id epsTableHeader.
      return new LayoutEpsTableHeaderBinding((ConstraintLayout) rootView, headerText1, headerText2,
          headerText3, headerText4, headerText5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
