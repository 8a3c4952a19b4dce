package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Typed view references for stream_reshare_text_media_priceprediction_message_layout. Every field
 * is required: bind either fills all of them or throws.
 */
public final class StreamReshareTextMediaPricepredictionMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrokerageStructurableLayoutBinding brokerageLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamCellHeaderBinding header;

  @NonNull
  public final StreamMultimediaBinding multimedia;

  @NonNull
  public final StreamMessageOnlyBinding messageOnly;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MessagePredictionReshareLayoutBinding predictionReshare;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding userAvatar;

  private StreamReshareTextMediaPricepredictionMessageLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull BrokerageStructurableLayoutBinding brokerageLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellHeaderBinding header,
      @NonNull StreamMultimediaBinding multimedia, @NonNull StreamMessageOnlyBinding messageOnly,
      @NonNull RecyclerView recyclerView, @NonNull MessagePredictionReshareLayoutBinding predictionReshare,
      @NonNull ConstraintLayout footerLayout, @NonNull StreamReshareUserAvatarBinding userAvatar) {
    this.rootView = rootView;
    this.brokerageLayout = brokerageLayout;
    this.contentLayout = contentLayout;
    this.header = header;
    this.multimedia = multimedia;
    this.messageOnly = messageOnly;
    this.recyclerView = recyclerView;
    this.predictionReshare = predictionReshare;
    this.footerLayout = footerLayout;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamReshareTextMediaPricepredictionMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, so bind always receives
    // it. Passing true would return parent instead, which is why attaching is done by hand below.
    View root = inflater.inflate(R.layout.stream_reshare_text_media_priceprediction_message_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, despite the @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamReshareTextMediaPricepredictionMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in this order, so when several are missing only the first one here is
    // reported. Included layouts are bound as soon as they are found, so a view missing inside one
    // throws from that nested bind with its own id.
    missingId: {
      id = R.id.brokerage_layout;
      View brokerageLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerageLayout == null) {
        break missingId;
      }
      BrokerageStructurableLayoutBinding binding_brokerageLayout = BrokerageStructurableLayoutBinding.bind(brokerageLayout);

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

      id = R.id.multimedia;
      View multimedia = ViewBindings.findChildViewById(rootView, id);
      if (multimedia == null) {
        break missingId;
      }
      StreamMultimediaBinding binding_multimedia = StreamMultimediaBinding.bind(multimedia);

      id = R.id.message_only;
      View messageOnly = ViewBindings.findChildViewById(rootView, id);
      if (messageOnly == null) {
        break missingId;
      }
      StreamMessageOnlyBinding binding_messageOnly = StreamMessageOnlyBinding.bind(messageOnly);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.prediction_reshare;
      View predictionReshare = ViewBindings.findChildViewById(rootView, id);
      if (predictionReshare == null) {
        break missingId;
      }
      MessagePredictionReshareLayoutBinding binding_predictionReshare = MessagePredictionReshareLayoutBinding.bind(predictionReshare);

      id = R.id.reshare_layout;
      // The footerLayout field is looked up under R.id.reshare_layout.
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      View userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }
      StreamReshareUserAvatarBinding binding_userAvatar = StreamReshareUserAvatarBinding.bind(userAvatar);

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new StreamReshareTextMediaPricepredictionMessageLayoutBinding((ConstraintLayout) rootView,
          binding_brokerageLayout, contentLayout, binding_header, binding_multimedia, binding_messageOnly,
          recyclerView, binding_predictionReshare, footerLayout, binding_userAvatar);
    }
    // Reached only through a break, so id holds the first missing child. getResourceName gives it
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
