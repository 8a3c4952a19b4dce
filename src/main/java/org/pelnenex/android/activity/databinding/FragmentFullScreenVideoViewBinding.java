/*
 * Binds the full-screen video player layout, which pairs a preview image, avatar, title and play
 * button with a Media3 PlayerView. inflate builds the tree from
 * R.layout.fragment_full_screen_video_view and calls bind. bind resolves five children by ID in a
 * fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class FragmentFullScreenVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with R.id.video_image_view rather than an ID matching the field name.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageButton playButton;

  /**
   * Filled from the constructor's playerView argument, which bind looks up with R.id.playerView,
   * so the field name and the ID differ.
   */
  @NonNull
  public final PlayerView videoPlayerView;

  private FragmentFullScreenVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull SimpleDraweeView avatarView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageButton playButton,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.playButton = playButton;
    this.videoPlayerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_screen_video_view, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it by hand after
    // inflating with attach off.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: image, avatar, title, play button, player. If, for example, the
    // title and player are both absent, only R.id.titleText is reported, because the block breaks
    // at the first null.
    missingId: {
      id = R.id.video_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentFullScreenVideoViewBinding((ConstraintLayout) rootView, imageView,
          avatarView, titleText, playButton, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
