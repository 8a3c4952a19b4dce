/*
 * Ties an avatar view and a flair text view under a ConstraintLayout root to typed fields. There
 * is no inflate method, so the root comes from an enclosing binding's bind, which hands in the
 * included view. bind fails with a NullPointerException naming the first absent id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView;
import org.pelnenex.android.activity.ui.customviews.avatar.EdgeAvatar;

public final class StreamReshareUserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EdgeAvatar avatar;

  @NonNull
  public final PlusFlairTextView flairText;

  private StreamReshareUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EdgeAvatar avatar, @NonNull PlusFlairTextView flairText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flairText = flairText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamReshareUserAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names R.id.avatar.
      id = R.id.avatar;
      EdgeAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flair_text;
      PlusFlairTextView flairText = ViewBindings.findChildViewById(rootView, id);
      if (flairText == null) {
        break missingId;
      }

      // Casts the root itself, so the included view must be a ConstraintLayout or this throws
      // ClassCastException.
      return new StreamReshareUserAvatarBinding((ConstraintLayout) rootView, avatar, flairText);
    }
    // id still holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
