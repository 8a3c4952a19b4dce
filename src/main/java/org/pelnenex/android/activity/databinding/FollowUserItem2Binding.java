/*
 * Binds the follow_user_item2 layout: a ConstraintLayout root with a SimpleDraweeView avatar, a
 * follow button and two text views. bind finds the four children by id in that order and throws a
 * NullPointerException naming the first absent one. inflate creates the view unattached, adds it
 * to the parent if asked, and then calls bind.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class FollowUserItem2Binding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * A Fresco SimpleDraweeView bound to id avatar2.
    */
   @NonNull
   public final SimpleDraweeView avatarImage;

   @NonNull
   public final AppCompatButton followButton;

   @NonNull
   public final AppCompatTextView nameText;

   /**
    * Bound to id fourthText4.
    */
   @NonNull
   public final AppCompatTextView descriptionText;

  private FollowUserItem2Binding(ConstraintLayout rootView, @NonNull SimpleDraweeView avatarImage,
      @NonNull AppCompatButton followButton, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.followButton = followButton;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
    return rootView;
  }

   /**
    * Lookup order is avatar, follow button, name, description. Example: with avatar2 present but
    * no followButton view, the block exits with id R.id.followButton and the message names that
    * resource. The root must be a ConstraintLayout for the final cast.
    */
   @NonNull
   public static FollowUserItem2Binding bind(@NonNull View rootView) {
    // The block is left on the first missing child view; id then holds that view's id.
    int id;
    missingId: {
    id = R.id.avatar2;
    SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar2);
    if (avatarImage == null) {
      break missingId;
    }

    id = R.id.followButton;
    AppCompatButton followButton = ViewBindings.findChildViewById(rootView, R.id.followButton);
    if (followButton == null) {
      break missingId;
    }

    id = R.id.nameText4;
    AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText4);
    if (nameText == null) {
      break missingId;
    }

    id = R.id.fourthText4;
    AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.fourthText4);
    if (descriptionText == null) {
      break missingId;
    }

    return new FollowUserItem2Binding((ConstraintLayout) rootView, avatarImage, followButton,
        nameText, descriptionText);
  }
  // Reached only through a break; the failing id is turned into its resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   /**
    * Parent only supplies layout parameters during inflation. The root is added to it when
    * attachToParent is true, which needs a non-null parent, and is then bound.
    */
   @NonNull
   public static FollowUserItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_user_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
