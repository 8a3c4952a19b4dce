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
 * Typed view references for stream_reshare_text_price_prediction_message_layout. bind either fills
 * every field or throws.
 */
public final class StreamReshareTextPricePredictionMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrokerageStructurableLayoutBinding brokerageLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamCellHeaderBinding header;

  @NonNull
  public final StreamMessageOnlyBinding messageOnly;

  @NonNull
  public final MessagePredictionReshareLayoutBinding predictionReshare;

  @NonNull
  public final ConstraintLayout reshareLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding userAvatar;

  private StreamReshareTextPricePredictionMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerageStructurableLayoutBinding brokerageLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellHeaderBinding header,
      @NonNull StreamMessageOnlyBinding messageOnly,
      @NonNull MessagePredictionReshareLayoutBinding predictionReshare,
      @NonNull ConstraintLayout reshareLayout, @NonNull StreamReshareUserAvatarBinding userAvatar) {
    this.rootView = rootView;
    this.brokerageLayout = brokerageLayout;
    this.contentLayout = contentLayout;
    this.header = header;
    this.messageOnly = messageOnly;
    this.predictionReshare = predictionReshare;
    this.reshareLayout = reshareLayout;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamReshareTextPricePredictionMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps inflate returning the layout root rather than parent, so bind is
    // handed the right view. The manual addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stream_reshare_text_price_prediction_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamReshareTextPricePredictionMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checked top to bottom and abandoned at the first absent id, so reordering these blocks
    // changes which id a broken layout reports. Nested bindings such as predictionReshare validate
    // their own children right away.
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

      id = R.id.message_only;
      View messageOnly = ViewBindings.findChildViewById(rootView, id);
      if (messageOnly == null) {
        break missingId;
      }
      StreamMessageOnlyBinding binding_messageOnly = StreamMessageOnlyBinding.bind(messageOnly);

      id = R.id.prediction_reshare;
      View predictionReshare = ViewBindings.findChildViewById(rootView, id);
      if (predictionReshare == null) {
        break missingId;
      }
      // This is the same included binding type as in the text-media variant, so both layouts must
      // give prediction_reshare the children MessagePredictionReshareLayoutBinding.bind looks for.
      MessagePredictionReshareLayoutBinding binding_predictionReshare = MessagePredictionReshareLayoutBinding.bind(predictionReshare);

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

      // rootView is cast here; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new StreamReshareTextPricePredictionMessageLayoutBinding((ConstraintLayout) rootView,
          binding_brokerageLayout, contentLayout, binding_header, binding_messageOnly,
          binding_predictionReshare, reshareLayout, binding_userAvatar);
    }
    // id names the missing child at this point, and the NullPointerException carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
