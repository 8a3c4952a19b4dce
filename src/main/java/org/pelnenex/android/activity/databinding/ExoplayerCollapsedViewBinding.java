/*
 * Wraps the exoplayer_collapsed_view layout with typed handles to its title text, expand and
 * collapse image buttons, and a custom state-and-listeners view. Both inflate overloads end in
 * bind. bind resolves all four children by id and builds the binding only when every one is found;
 * otherwise it throws and names the first one missing. Lookups follow the field order.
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
import org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents.EarningsCallStateAndListenersView;

/**
 * View binding for exoplayer_collapsed_view.xml. The collapsed earnings-call player: title, listener count, expand and collapse buttons.
 */
public final class ExoplayerCollapsedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView collapseButton;

  /**
   * The field name and its type differ. The id connectionCountsView resolves to an
   * EarningsCallStateAndListenersView, assigned by generic inference, so a view of another class
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final EarningsCallStateAndListenersView connectionCountsView;

  /**
   * Image view, not a Button, so any click handling must be set on it by the caller.
   */
  @NonNull
  public final AppCompatImageView expandButton;

  @NonNull
  public final AppCompatTextView titleText;

  private ExoplayerCollapsedViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView collapseButton, @NonNull EarningsCallStateAndListenersView connectionCountsView, @NonNull AppCompatImageView expandButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.connectionCountsView = connectionCountsView;
    this.expandButton = expandButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoplayerCollapsedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoplayerCollapsedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so attaching is left to the addView below.
    View root = inflater.inflate(R.layout.exoplayer_collapsed_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoplayerCollapsedViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a null result the break leaves id naming the missing
    // view. The order is collapseButton, connectionCountsView, expandButton, titleText, so only
    // the first absent one is reported.
    missingId: {
      id = R.id.collapseButton;
      AppCompatImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.connectionCountsView;
      EarningsCallStateAndListenersView connectionCountsView = ViewBindings.findChildViewById(rootView, id);
      if (connectionCountsView == null) {
        break missingId;
      }

      id = R.id.expandButton;
      AppCompatImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four children were found. The root is cast to ConstraintLayout, which the layout's
      // root must be.
      return new ExoplayerCollapsedViewBinding((ConstraintLayout) rootView, collapseButton, connectionCountsView, expandButton, titleText);
    }
    // Turns the int id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
