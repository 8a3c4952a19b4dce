/*
 * Wraps one row of the competition_date_selection_item layout: an icon, a date text, a divider and
 * a CompetitionStatusTextView under a ConstraintLayout root. Callers either inflate a new row or
 * bind an existing one. bind resolves the four children in order and returns them with the root,
 * or throws a NullPointerException naming the first one missing.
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
import org.pelnenex.android.activity.competition.customviews.CompetitionStatusTextView;

public final class CompetitionDateSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final View divider;

  /**
   * Must be a CompetitionStatusTextView; a plain TextView under statusText3 would fail the
   * assignment with ClassCastException rather than be reported as missing.
   */
  @NonNull
  public final CompetitionStatusTextView statusText;

  private CompetitionDateSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView dateText,
      @NonNull View divider, @NonNull CompetitionStatusTextView statusText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.divider = divider;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionDateSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for binding; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.competition_date_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionDateSelectionItemBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id.
    int id;
    missingId: {
      // iconImage3 and divider7 are also the ids used by the duration selection item binding, so
      // both row layouts must keep those ids.
      id = R.id.iconImage3;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statusText3;
      CompetitionStatusTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all four children are found; the cast requires a ConstraintLayout root.
      return new CompetitionDateSelectionItemBinding((ConstraintLayout) rootView, iconImage,
          dateText, divider, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
