/*
 * Binds the todays_earnings_component layout, whose root is a ConstraintLayout, including a nested
 * EarningsLegendComponentBinding for an included child. inflate creates the tree and hands its
 * root to bind. bind resolves the legend first, then the list, title and two images. Any missing
 * id leads to a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class TodaysEarningsComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding built from the child with id legendBinding, so the legend's own views
   * are reached through it.
   */
  @NonNull
  public final EarningsLegendComponentBinding legendBinding;

  /**
   * This field is the root itself, not a separate child, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * This field is filled from the id recyclerView6 through the constructor parameter earningsList.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView swipeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  private TodaysEarningsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EarningsLegendComponentBinding legendBinding,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView earningsList,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView swipeImage, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.legendBinding = legendBinding;
    this.containerLayout = containerLayout;
    this.recyclerView = earningsList;
    this.titleText = titleText;
    this.swipeImage = swipeImage;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysEarningsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root. Attaching happens separately so bind
    // receives that root.
    View root = inflater.inflate(R.layout.todays_earnings_component, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysEarningsComponentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.legendBinding;
      View legendView = ViewBindings.findChildViewById(rootView, id);
      if (legendView == null) {
        break missingId;
      }
      // Binding is delegated to the nested class on the found child, so any exception from its own
      // lookups propagates out of this bind.
      EarningsLegendComponentBinding legendBinding = EarningsLegendComponentBinding.bind(legendView);

      // The root is cast here, after the legend lookup, so a ViewGroup root of another type throws
      // ClassCastException before the remaining lookups.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView6;
      RecyclerView earningsList = ViewBindings.findChildViewById(rootView, id);
      if (earningsList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageView10;
      AppCompatImageView swipeImage = ViewBindings.findChildViewById(rootView, id);
      if (swipeImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout, because both fields refer to
      // it.
      return new TodaysEarningsComponentBinding(containerLayout, legendBinding, containerLayout,
          earningsList, titleText, swipeImage, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
