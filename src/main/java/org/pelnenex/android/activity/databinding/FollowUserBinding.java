/*
 * Wraps the follow_user layout and exposes its views as typed, non-null fields, including the root
 * itself under a second name. inflate creates the tree and calls bind. bind looks up five children
 * by id and reuses the root as container. If any lookup fails, bind throws with that view's
 * resource name, so a built binding has all fields set.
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

/**
 * A view binding class for the follow_user.xml layout file
 *
 */
public final class FollowUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDisclosure;

  /**
   * The same object as rootView, not a separate child, so changes made through container apply to
   * the root as well.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView noResultsAvailable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView viewAll;

  private FollowUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDisclosure, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView noResultsAvailable, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView viewAll) {
    this.rootView = rootView;
    this.ivDisclosure = ivDisclosure;
    this.container = container;
    this.noResultsAvailable = noResultsAvailable;
    this.recyclerView = recyclerView;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout parameters but is not attached, so bind always
    // receives the same root. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDisclosure;
      AppCompatImageView ivDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclosure == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is reused, so container has no id check and can
      // never trigger the missing-view path. The cast runs after the ivDisclosure check, so a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.noResultsAvailable;
      AppCompatTextView noResultsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noResultsAvailable == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAll;
      AppCompatTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new FollowUserBinding((ConstraintLayout) rootView, ivDisclosure, container,
          noResultsAvailable, recyclerView, title, viewAll);
    }
    // The saved id is the first of ivDisclosure, noResultsAvailable, recyclerView, title and
    // viewAll that found no view, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
