/*
 * Binds a ranking header row whose ConstraintLayout root holds three text views, for name, symbol
 * and value. bind looks up tvName, tvSymbol and tvValue in that order. It throws a
 * NullPointerException naming the first ID not found; otherwise it builds the binding through the
 * private constructor.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class RankingRowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSymbol;

  @NonNull
  public final AppCompatTextView tvValue;

  private RankingRowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSymbol,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be the ConstraintLayout of this row layout, because the cast at the
   * end is unchecked.
   */
  @NonNull
  public static RankingRowHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one throw path with id holding the missing
    // ID.
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Runs only when all three lookups returned views, so the stored fields are never null.
      return new RankingRowHeaderBinding((ConstraintLayout) rootView, tvName, tvSymbol, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, such as the entry tvSymbol if that lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
