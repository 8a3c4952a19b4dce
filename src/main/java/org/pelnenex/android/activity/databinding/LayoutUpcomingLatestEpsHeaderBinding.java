/*
 * Wraps an already inflated header row holding three text views: a date, an actual EPS value and
 * an EPS estimate. Only bind is offered, so callers inflate the layout themselves and pass its
 * root, which must be a ConstraintLayout. bind finds the three views by id in order and throws a
 * NullPointerException naming the first id that is absent.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class LayoutUpcomingLatestEpsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView actualEps;

  @NonNull
  public final AppCompatTextView txtEpsEstimate;

  private LayoutUpcomingLatestEpsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView actualEps,
      @NonNull AppCompatTextView txtEpsEstimate) {
    this.rootView = rootView;
    this.date = date;
    this.actualEps = actualEps;
    this.txtEpsEstimate = txtEpsEstimate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpcomingLatestEpsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in the order date, actualEps, footerText4. The first one not found ends
    // the block with id still holding it.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.actualEps;
      AppCompatTextView actualEps = ViewBindings.findChildViewById(rootView, id);
      if (actualEps == null) {
        break missingId;
      }

      // txtEpsEstimate is read from id footerText4, not from an id matching its name.
      id = R.id.footerText4;
      AppCompatTextView txtEpsEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtEpsEstimate == null) {
        break missingId;
      }

      return new LayoutUpcomingLatestEpsHeaderBinding((ConstraintLayout) rootView, date, actualEps,
          txtEpsEstimate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
