/*
 * Binds the avatar layout: a ConstraintLayout root holding an avatar image, an inner container
 * layout, a username label and a divider. inflate inflates R.layout.avatar_layout and passes the
 * result to bind. bind looks up the four children in a fixed order and stops at the first one
 * absent, turning its id into a readable resource name in the thrown exception.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class AvatarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final View divider;

  private AvatarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView username,
      @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.username = username;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the new root, which is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The container field is bound to R.id.avatarContainer, so its name in code differs from its
      // id in the layout.
      id = R.id.avatarContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // divider is bound through R.id.divider6.
      id = R.id.divider6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new AvatarLayoutBinding((ConstraintLayout) rootView, avatar, container, username,
          divider);
    }
    // On any failed lookup, id still holds that view's id. For example, a layout lacking username
    // yields a message naming the username resource, and no later lookup is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
