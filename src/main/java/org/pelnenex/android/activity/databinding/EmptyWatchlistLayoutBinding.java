/*
 * Wraps the empty_watchlist_layout layout with a typed handle to an inner container separate from
 * the layout root. The one-argument inflate delegates with no parent. The three-argument inflate
 * inflates, optionally attaches, then calls bind. bind requires the container id under the root
 * and throws, naming it, if absent.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * View binding for empty_watchlist_layout.xml. The empty-watchlist row and its add button area.
 */
public final class EmptyWatchlistLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout like the root, but a different view. It is found by id under the root, so
   * it is a descendant, and getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout container;

  private EmptyWatchlistLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWatchlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWatchlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching is done below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.empty_watchlist_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWatchlistLayoutBinding bind(@NonNull View rootView) {
    int id;
    // One lookup. A null result breaks out with id still set to the container id, for the message
    // below.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's root must be of that type.
      return new EmptyWatchlistLayoutBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
