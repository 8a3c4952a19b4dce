/*
 * Gives typed access to the leaderboard data header row: three header texts, a divider and a
 * spacer. inflate builds the tree without attaching it and passes the root to bind. bind finds the
 * five children by id in order and returns a binding holding all of them, or throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, and it is
 * returned by getRoot.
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

public final class LeaderboardDataHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and ids use different names. headerThree holds the view with id
   * cellFour2, headerOne holds cellOne2, and headerTwo holds cellThree2.
   */
  @NonNull
  public final AppCompatTextView headerThree;

  @NonNull
  public final AppCompatTextView headerOne;

  @NonNull
  public final AppCompatTextView headerTwo;

  /**
   * divider and spacer are typed as plain View, so the views under those ids may be of any class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  /**
   * Parameters keep the id-based names cellFour, cellOne and cellThree. The body maps them onto
   * the header fields, so callers must pass them in id order, not field order.
   */
  private LeaderboardDataHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cellFour, @NonNull AppCompatTextView cellOne,
      @NonNull AppCompatTextView cellThree, @NonNull View divider, @NonNull View spacer) {
    this.rootView = rootView;
    this.headerThree = cellFour;
    this.headerOne = cellOne;
    this.headerTwo = cellThree;
    this.divider = divider;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardDataHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. addView handles it when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.leaderboard_data_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardDataHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order cellFour2, cellOne2, cellThree2, divider7, spacer. If the three
    // text cells exist but divider7 does not, the fourth check breaks out, and the message names
    // divider7.
    missingId: {
      id = R.id.cellFour2;
      AppCompatTextView cellFour = ViewBindings.findChildViewById(rootView, id);
      if (cellFour == null) {
        break missingId;
      }

      id = R.id.cellOne2;
      AppCompatTextView cellOne = ViewBindings.findChildViewById(rootView, id);
      if (cellOne == null) {
        break missingId;
      }

      id = R.id.cellThree2;
      AppCompatTextView cellThree = ViewBindings.findChildViewById(rootView, id);
      if (cellThree == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new LeaderboardDataHeaderLayoutBinding((ConstraintLayout) rootView, cellFour, cellOne,
          cellThree, divider, spacer);
    }
    // getResourceName turns the stored int back into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
