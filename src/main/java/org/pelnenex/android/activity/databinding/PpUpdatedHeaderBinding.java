/*
 * Binds four views of a header beneath a ConstraintLayout root: an avatar image and three text
 * views. It offers only bind, so the caller must already have the view tree. bind finds each child
 * by id in order and fails on the first missing one.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class PpUpdatedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView updatedTimeText;

  private PpUpdatedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView updatedTimeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.updatedTimeText = updatedTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpUpdatedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids avatar, conversation_name and tv_time feed avatarImage, nameText and timeText, so
      // field names and ids differ.
      id = R.id.avatar;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.updated_time_text;
      AppCompatTextView updatedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updatedTimeText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given any other kind of view, even
      // when all four children were found.
      return new PpUpdatedHeaderBinding((ConstraintLayout) rootView, avatarImage, nameText,
          timeText, updatedTimeText);
    }
    // Runs only after a break; id still holds the failed lookup, and getResourceName turns it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
