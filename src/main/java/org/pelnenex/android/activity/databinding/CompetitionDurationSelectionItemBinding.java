/*
 * Wraps one row of the competition_duration_selection_item layout: an icon, a duration text and a
 * divider under a ConstraintLayout root. inflate builds the row and defers to bind, which resolves
 * the three children in order and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class CompetitionDurationSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Resolved from id duration_text, which is snake_case unlike the field name.
   */
  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final View divider;

  private CompetitionDurationSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView durationText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.durationText = durationText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionDurationSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from returning parent, so bind gets this layout's
    // root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.competition_duration_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionDurationSelectionItemBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id.
    int id;
    missingId: {
      // Uses the same iconImage3 and divider7 ids as the date selection row.
      id = R.id.iconImage3;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.duration_text;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new CompetitionDurationSelectionItemBinding((ConstraintLayout) rootView, iconImage,
          durationText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
