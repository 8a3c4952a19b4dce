/*
 * Gives typed access to the views of a leaderboard data row: four cell texts, a symbol text, an
 * empty-data text and a symbol container, plus the root as container. inflate builds the tree
 * unattached and hands it to bind. bind looks up the children by id, casting the root partway
 * through, and builds the binding or throws a NullPointerException naming the first missing id.
 * Field names follow neither the ids nor the constructor parameter names, so the mapping is given
 * where each is assigned.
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

public final class LeaderboardDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * data4 holds the view with id cellFour, and data3 holds cellThree. cellOne and cellTwo keep
   * their id names.
   */
  @NonNull
  public final AppCompatTextView data4;

  @NonNull
  public final AppCompatTextView cellOne;

  @NonNull
  public final AppCompatTextView data3;

  @NonNull
  public final AppCompatTextView cellTwo;

  /**
   * container is the root itself, so container and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * symbol is read from id followers, emptyData from followers1, and symbolLayout from
   * textViewContainer.
   */
  @NonNull
  public final AppCompatTextView symbol;

  @NonNull
  public final AppCompatTextView emptyData;

  @NonNull
  public final ConstraintLayout symbolLayout;

  private LeaderboardDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cellFour, @NonNull AppCompatTextView cellOne,
      @NonNull AppCompatTextView cellThree, @NonNull AppCompatTextView cellTwo,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView followers,
      @NonNull AppCompatTextView followers1, @NonNull ConstraintLayout textViewContainer) {
    this.rootView = rootView;
    this.data4 = cellFour;
    this.cellOne = cellOne;
    this.data3 = cellThree;
    this.cellTwo = cellTwo;
    this.container = container;
    this.symbol = followers;
    this.emptyData = followers1;
    this.symbolLayout = textViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached. addView attaches it only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.leaderboard_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are seven lookups in the order cellFour, cellOne, cellThree, cellTwo, followers,
    // followers1, textViewContainer. The first one not found is the id named in the exception.
    missingId: {
      id = R.id.cellFour;
      AppCompatTextView cellFour = ViewBindings.findChildViewById(rootView, id);
      if (cellFour == null) {
        break missingId;
      }

      id = R.id.cellOne;
      AppCompatTextView cellOne = ViewBindings.findChildViewById(rootView, id);
      if (cellOne == null) {
        break missingId;
      }

      id = R.id.cellThree;
      AppCompatTextView cellThree = ViewBindings.findChildViewById(rootView, id);
      if (cellThree == null) {
        break missingId;
      }

      id = R.id.cellTwo;
      AppCompatTextView cellTwo = ViewBindings.findChildViewById(rootView, id);
      if (cellTwo == null) {
        break missingId;
      }

      // The root is cast here, between the fourth and fifth lookups. A root that is not a
      // ConstraintLayout fails with ClassCastException only after the four cell lookups succeed,
      // and before any later missing id can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.followers;
      AppCompatTextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.followers1;
      AppCompatTextView followers1 = ViewBindings.findChildViewById(rootView, id);
      if (followers1 == null) {
        break missingId;
      }

      id = R.id.textViewContainer;
      ConstraintLayout textViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainer == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field. Both casts see the same object, so
      // container and rootView always refer to one view.
      return new LeaderboardDataLayoutBinding((ConstraintLayout) rootView, cellFour, cellOne,
          cellThree, cellTwo, container, followers, followers1, textViewContainer);
    }
    // Only the id held at the moment of the break is named. For example, a missing followers1 with
    // textViewContainer also absent reports followers1 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
