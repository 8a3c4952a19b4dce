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
 * Typed view references for stream_reshare_video_message_layout. Unlike the text reshare bindings,
 * it has no brokerage layout, and container and getRoot() refer to the same view.
 */
public final class StreamReshareVideoMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamCellHeaderBinding header;

  @NonNull
  public final StreamMessageOnlyBinding messageOnly;

  @NonNull
  public final ConstraintLayout reshareLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding userAvatar;

  @NonNull
  public final StreamReshareVideoBinding video;

  private StreamReshareVideoMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull StreamCellHeaderBinding header, @NonNull StreamMessageOnlyBinding messageOnly,
      @NonNull ConstraintLayout reshareLayout, @NonNull StreamReshareUserAvatarBinding userAvatar,
      @NonNull StreamReshareVideoBinding video) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.header = header;
    this.messageOnly = messageOnly;
    this.reshareLayout = reshareLayout;
    this.userAvatar = userAvatar;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamReshareVideoMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.stream_reshare_video_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamReshareVideoMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The first missing id in this order is the one reported. Nested bindings, including
    // StreamReshareVideoBinding for video, check their own children as soon as they are bound.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      StreamCellHeaderBinding binding_header = StreamCellHeaderBinding.bind(header);

      id = R.id.message_only;
      View messageOnly = ViewBindings.findChildViewById(rootView, id);
      if (messageOnly == null) {
        break missingId;
      }
      StreamMessageOnlyBinding binding_messageOnly = StreamMessageOnlyBinding.bind(messageOnly);

      id = R.id.reshare_layout;
      ConstraintLayout reshareLayout = ViewBindings.findChildViewById(rootView, id);
      if (reshareLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      View userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }
      StreamReshareUserAvatarBinding binding_userAvatar = StreamReshareUserAvatarBinding.bind(userAvatar);

      id = R.id.video;
      View video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }
      // Any child missing inside the video card throws from StreamReshareVideoBinding.bind with
      // that child's id, not R.id.video.
      StreamReshareVideoBinding binding_video = StreamReshareVideoBinding.bind(video);

      // container is the root itself, not a child lookup. Because the cast comes after all
      // lookups, a wrong root type still fails, but only once every child was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new StreamReshareVideoMessageLayoutBinding((ConstraintLayout) rootView, container,
          contentLayout, binding_header, binding_messageOnly, reshareLayout, binding_userAvatar,
          binding_video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
