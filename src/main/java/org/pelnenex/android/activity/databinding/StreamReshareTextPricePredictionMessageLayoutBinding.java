/*
 * Ties the view tree of a reshare cell (text message plus a price prediction block) to typed
 * fields. inflate builds the tree from
 * R.layout.stream_reshare_text_price_prediction_message_layout, attaches it on request, and passes
 * it to bind. bind finds seven children by id in a fixed order and wraps each included layout in
 * its own binding right away. On the first id that is absent, it throws a NullPointerException
 * naming that resource instead of returning.
 */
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

public final class StreamReshareTextPricePredictionMessageLayoutBinding implements ViewBinding {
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

  /**
   * Built from the child with id R.id.prediction_reshare, wrapped through
   * MessagePredictionReshareLayoutBinding.bind.
   */
  @NonNull
  public final MessagePredictionReshareLayoutBinding predictionReshare;

  /**
   * Found under R.id.reshare_layout, not an id spelled like the field name.
   */
  @NonNull
  public final ConstraintLayout reShareDataLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding reShareUserAvtarLayout;

  private StreamReshareTextPricePredictionMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerageStructurableLayoutBinding reShareBrokerageLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellHeaderBinding reShareHeaderLayout,
      @NonNull StreamMessageOnlyBinding reShareMessageLayout,
      @NonNull MessagePredictionReshareLayoutBinding predictionReshare,
      @NonNull ConstraintLayout reShareDataLayout, @NonNull StreamReshareUserAvatarBinding reShareUserAvtarLayout) {
    this.rootView = rootView;
    this.reShareBrokerageLayout = reShareBrokerageLayout;
    this.contentLayout = contentLayout;
    this.reShareHeaderLayout = reShareHeaderLayout;
    this.reShareMessageLayout = reShareMessageLayout;
    this.predictionReshare = predictionReshare;
    this.reShareDataLayout = reShareDataLayout;
    this.reShareUserAvtarLayout = reShareUserAvtarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Otherwise
   * parent is only used for layout parameters during inflation.
   */
  @NonNull
  public static StreamReshareTextPricePredictionMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
    // Every lookup assigns id first. A break therefore leaves id holding the failing resource: for
    // instance, R.id.prediction_reshare when the brokerage, content, header and message views were
    // found but that one was not.
    missingId: {
      id = R.id.brokerage_layout;
      View reShareBrokerageLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareBrokerageLayout == null) {
        break missingId;
      }
      BrokerageStructurableLayoutBinding binding_reShareBrokerageLayout = BrokerageStructurableLayoutBinding.bind(reShareBrokerageLayout);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.reShareHeaderLayout;
      View reShareHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareHeaderLayout == null) {
        break missingId;
      }
      StreamCellHeaderBinding binding_reShareHeaderLayout = StreamCellHeaderBinding.bind(reShareHeaderLayout);

      id = R.id.message_only;
      View reShareMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareMessageLayout == null) {
        break missingId;
      }
      StreamMessageOnlyBinding binding_reShareMessageLayout = StreamMessageOnlyBinding.bind(reShareMessageLayout);

      id = R.id.prediction_reshare;
      View predictionReshare = ViewBindings.findChildViewById(rootView, id);
      if (predictionReshare == null) {
        break missingId;
      }
      // Bound right after its lookup and before reshare_layout is checked, so the included layouts
      // are bound in the same order as the ids.
      MessagePredictionReshareLayoutBinding binding_predictionReshare = MessagePredictionReshareLayoutBinding.bind(predictionReshare);

      id = R.id.reshare_layout;
      ConstraintLayout reShareDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareDataLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      View reShareUserAvtarLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareUserAvtarLayout == null) {
        break missingId;
      }
      // StreamReshareUserAvatarBinding.bind throws with its own inner id if R.id.avatar or
      // R.id.flair_text is absent inside this view.
      StreamReshareUserAvatarBinding binding_reShareUserAvtarLayout = StreamReshareUserAvatarBinding.bind(reShareUserAvtarLayout);

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new StreamReshareTextPricePredictionMessageLayoutBinding((ConstraintLayout) rootView,
          binding_reShareBrokerageLayout, contentLayout, binding_reShareHeaderLayout, binding_reShareMessageLayout,
          binding_predictionReshare, reShareDataLayout, binding_reShareUserAvtarLayout);
    }
    // Converts the failing integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
