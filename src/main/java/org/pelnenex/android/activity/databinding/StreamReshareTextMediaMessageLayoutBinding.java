/*
 * Binds the stream_reshare_text_media_message_layout tree: a header, avatar, brokerage strip,
 * message text, a single-media block and a RecyclerView, held in reshare_content_layout and
 * reshare_reply_layout containers. inflate builds the tree under a parent and calls bind. bind
 * looks up eight children, wraps five of them in their own bindings as soon as each is found, and
 * throws on the first absent id.
 */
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
 * fields lack, e.g. R.id.reshare_brokerage fills reShareBrokerageLayout. recycler_view is the one unprefixed
 * id.
 */
public final class StreamReshareTextMediaMessageLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is either the one inflate created or the one the caller
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrokerageStructurableLayoutBinding reShareBrokerageLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamCellHeaderBinding reShareHeaderLayout;

  @NonNull
  public final StreamMessageOnlyBinding reShareMessageLayout;

  @NonNull
  public final StreamMultimediaBinding multimedia;

  /**
   * This field is typed as RecyclerView, so the view at recycler_view must be one; otherwise the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView reShareMultipleMediaRecyclerView;

  /**
   * Filled from R.id.reshare_reply_layout; the field name does not follow its id.
   */
  @NonNull
  public final ConstraintLayout reShareDataLayout;

  /**
   * Wraps R.id.reshare_avatar with StreamReshareUserAvatarBinding, which is a different binding
   * from the StreamCellUserAvatarBinding that the cell layouts use.
   */
  @NonNull
  public final StreamReshareUserAvatarBinding reShareUserAvtarLayout;

  private StreamReshareTextMediaMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerageStructurableLayoutBinding reShareBrokerageLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellHeaderBinding reShareHeaderLayout,
      @NonNull StreamMessageOnlyBinding reShareMessageLayout,
      @NonNull StreamMultimediaBinding multimedia, @NonNull RecyclerView reShareMultipleMediaRecyclerView,
      @NonNull ConstraintLayout reShareDataLayout,
      @NonNull StreamReshareUserAvatarBinding reShareUserAvtarLayout) {
    this.rootView = rootView;
    this.reShareBrokerageLayout = reShareBrokerageLayout;
    this.contentLayout = contentLayout;
    this.reShareHeaderLayout = reShareHeaderLayout;
    this.reShareMessageLayout = reShareMessageLayout;
    this.multimedia = multimedia;
    this.reShareMultipleMediaRecyclerView = reShareMultipleMediaRecyclerView;
    this.reShareDataLayout = reShareDataLayout;
    this.reShareUserAvtarLayout = reShareUserAvtarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamReshareTextMediaMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's LayoutParams. addView runs
    // before bind, so if bind throws, the root is already attached.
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
    // Lookup order decides the message: if reshare_header and reshare_avatar are both absent, the
    // error names reshare_header, the earlier lookup.
    missingId: {
      id = R.id.reshare_brokerage;
      View reShareBrokerageLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareBrokerageLayout == null) {
        break missingId;
      }
      BrokerageStructurableLayoutBinding binding_reShareBrokerageLayout = BrokerageStructurableLayoutBinding.bind(reShareBrokerageLayout);

      id = R.id.reshare_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.reshare_header;
      View reShareHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareHeaderLayout == null) {
        break missingId;
      }
      StreamCellHeaderBinding binding_reShareHeaderLayout = StreamCellHeaderBinding.bind(reShareHeaderLayout);

      id = R.id.reshare_multimedia_view;
      View multimedia = ViewBindings.findChildViewById(rootView, id);
      if (multimedia == null) {
        break missingId;
      }
      // StreamMultimediaBinding.bind runs here and throws its own error for any of its nine ids
      // before reshare_message_only is looked up.
      StreamMultimediaBinding binding_multimedia = StreamMultimediaBinding.bind(multimedia);

      id = R.id.reshare_message_only;
      View reShareMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareMessageLayout == null) {
        break missingId;
      }
      // StreamMessageOnlyBinding.bind casts the view it receives to ConstraintLayout, so
      // reshare_message_only must be one.
      StreamMessageOnlyBinding binding_reShareMessageLayout = StreamMessageOnlyBinding.bind(reShareMessageLayout);

      id = R.id.recycler_view;
      RecyclerView reShareMultipleMediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reShareMultipleMediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.reshare_reply_layout;
      ConstraintLayout reShareDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareDataLayout == null) {
        break missingId;
      }

      id = R.id.reshare_avatar;
      View reShareUserAvtarLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareUserAvtarLayout == null) {
        break missingId;
      }
      StreamReshareUserAvatarBinding binding_reShareUserAvtarLayout = StreamReshareUserAvatarBinding.bind(reShareUserAvtarLayout);

      // Arguments follow the constructor's parameter order. Several of them share the
      // ConstraintLayout type, so a swap would compile unnoticed and bind the wrong views.
      return new StreamReshareTextMediaMessageLayoutBinding((ConstraintLayout) rootView,
          binding_reShareBrokerageLayout, contentLayout, binding_reShareHeaderLayout, binding_reShareMessageLayout,
          binding_multimedia, reShareMultipleMediaRecyclerView, reShareDataLayout, binding_reShareUserAvtarLayout);
    }
    // This line is reached only by a break from the block; id holds the first absent id, which
    // getResourceName turns into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
