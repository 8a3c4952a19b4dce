/*
 * Wraps the avatar column of a stream cell: an EdgeAvatar, a PlusFlairTextView and two plain views
 * named timeline1 and timeline2, all children of a ConstraintLayout root. bind finds the four
 * views by id and stops at the first one absent with a NullPointerException naming it. It casts
 * the root only after every lookup has succeeded.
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

public final class StreamCellUserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EdgeAvatar avatar;

  @NonNull
  public final PlusFlairTextView plusFlair;

  /**
   * Typed as plain View, so any view class under R.id.firstView3 is accepted; timeline2 reads
   * R.id.secondView3 in the same way.
   */
  @NonNull
  public final View timeline1;

  @NonNull
  public final View timeline2;

  private StreamCellUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EdgeAvatar avatar, @NonNull PlusFlairTextView plusFlair, @NonNull View timeline1,
      @NonNull View timeline2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.plusFlair = plusFlair;
    this.timeline1 = timeline1;
    this.timeline2 = timeline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is avatar2, flairText, firstView3, secondView3. When several views are
   * missing, only the first in that order is named.
   */
  @NonNull
  public static StreamCellUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar2;
      EdgeAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flairText;
      PlusFlairTextView plusFlair = ViewBindings.findChildViewById(rootView, id);
      if (plusFlair == null) {
        break missingId;
      }

      id = R.id.firstView3;
      View timeline1 = ViewBindings.findChildViewById(rootView, id);
      if (timeline1 == null) {
        break missingId;
      }

      id = R.id.secondView3;
      View timeline2 = ViewBindings.findChildViewById(rootView, id);
      if (timeline2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new StreamCellUserAvatarBinding((ConstraintLayout) rootView, avatar, plusFlair,
          timeline1, timeline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
