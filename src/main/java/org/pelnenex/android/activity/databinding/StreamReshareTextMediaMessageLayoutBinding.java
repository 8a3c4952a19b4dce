package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Binding for stream_reshare_text_media_message_layout. Most ids carry a reshare_ prefix the
 * fields lack, e.g. R.id.reshare_brokerage fills brokerage. recycler_view is the one unprefixed
 * id.
 */
public final class StreamReshareTextMediaMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrokerageStructurableLayoutBinding brokerage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamCellHeaderBinding header;

  @NonNull
  public final StreamMessageOnlyBinding messageOnly;

  @NonNull
  public final StreamMultimediaBinding multimediaView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding reshareAvatar;

  private StreamReshareTextMediaMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerageStructurableLayoutBinding brokerage,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellHeaderBinding header,
      @NonNull StreamMessageOnlyBinding messageOnly,
      @NonNull StreamMultimediaBinding multimediaView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout replyLayout,
      @NonNull StreamReshareUserAvatarBinding reshareAvatar) {
    this.rootView = rootView;
    this.brokerage = brokerage;
    this.contentLayout = contentLayout;
    this.header = header;
    this.messageOnly = messageOnly;
    this.multimediaView = multimediaView;
    this.recyclerView = recyclerView;
    this.replyLayout = replyLayout;
    this.reshareAvatar = reshareAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamReshareTextMediaMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_reshare_text_media_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamReshareTextMediaMessageLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.reshare_brokerage;
      View brokerage = ViewBindings.findChildViewById(rootView, id);
      if (brokerage == null) {
        break missingId;
      }
      BrokerageStructurableLayoutBinding binding_brokerage = BrokerageStructurableLayoutBinding.bind(brokerage);

      id = R.id.reshare_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.reshare_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      StreamCellHeaderBinding binding_header = StreamCellHeaderBinding.bind(header);

      id = R.id.reshare_multimedia_view;
      View multimediaView = ViewBindings.findChildViewById(rootView, id);
      if (multimediaView == null) {
        break missingId;
      }
      // The nested multimedia binding requires its five children and casts this view to
      // ConstraintLayout, and its container field is this same view.
      StreamMultimediaBinding binding_multimediaView = StreamMultimediaBinding.bind(multimediaView);

      id = R.id.reshare_message_only;
      View messageOnly = ViewBindings.findChildViewById(rootView, id);
      if (messageOnly == null) {
        break missingId;
      }
      // StreamMessageOnlyBinding.bind casts this view to ConstraintLayout and requires
      // deleted_thread, message_text and time_text inside it.
      StreamMessageOnlyBinding binding_messageOnly = StreamMessageOnlyBinding.bind(messageOnly);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reshare_reply_layout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // This avatar is bound with StreamReshareUserAvatarBinding, not the
      // StreamCellUserAvatarBinding used by the prediction cells, so its layout must match that
      // type.
      id = R.id.reshare_avatar;
      View reshareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reshareAvatar == null) {
        break missingId;
      }
      StreamReshareUserAvatarBinding binding_reshareAvatar = StreamReshareUserAvatarBinding.bind(reshareAvatar);

      // The root cast comes only after every lookup succeeds. A root of another type fails here
      // with a ClassCastException.
      return new StreamReshareTextMediaMessageLayoutBinding((ConstraintLayout) rootView,
          binding_brokerage, contentLayout, binding_header, binding_messageOnly,
          binding_multimediaView, recyclerView, replyLayout, binding_reshareAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
