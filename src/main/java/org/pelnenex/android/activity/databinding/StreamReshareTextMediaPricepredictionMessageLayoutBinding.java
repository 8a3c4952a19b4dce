/*
 * Ties the view tree of a reshare cell (text message, media, price prediction and user avatar) to
 * typed fields. inflate builds the tree from
 * R.layout.stream_reshare_text_media_priceprediction_message_layout, adds it to a parent on
 * request, and passes it to bind. bind looks up each required child by id in a fixed order. Each
 * included layout is wrapped in its own binding as soon as it is found. When a lookup returns
 * null, bind stops and throws a NullPointerException naming that id, so a returned binding has
 * every field filled.
 */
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

public final class StreamReshareTextMediaPricepredictionMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the child with id R.id.brokerage_layout. The field name and the id differ, so
   * search the layout XML by id.
   */
  @NonNull
  public final BrokerageStructurableLayoutBinding reShareBrokerageLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamCellHeaderBinding reShareHeaderLayout;

  @NonNull
  public final StreamMultimediaBinding multimedia;

  @NonNull
  public final StreamMessageOnlyBinding reShareMessageLayout;

  /**
   * Held as the bare RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView reShareMultipleMediaRecyclerView;

  @NonNull
  public final MessagePredictionReshareLayoutBinding predictionReshare;

  @NonNull
  public final ConstraintLayout reShareDataLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding reShareUserAvtarLayout;

  private StreamReshareTextMediaPricepredictionMessageLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull BrokerageStructurableLayoutBinding reShareBrokerageLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellHeaderBinding reShareHeaderLayout,
      @NonNull StreamMultimediaBinding multimedia, @NonNull StreamMessageOnlyBinding reShareMessageLayout,
      @NonNull RecyclerView reShareMultipleMediaRecyclerView, @NonNull MessagePredictionReshareLayoutBinding predictionReshare,
      @NonNull ConstraintLayout reShareDataLayout, @NonNull StreamReshareUserAvatarBinding reShareUserAvtarLayout) {
    this.rootView = rootView;
    this.reShareBrokerageLayout = reShareBrokerageLayout;
    this.contentLayout = contentLayout;
    this.reShareHeaderLayout = reShareHeaderLayout;
    this.multimedia = multimedia;
    this.reShareMessageLayout = reShareMessageLayout;
    this.reShareMultipleMediaRecyclerView = reShareMultipleMediaRecyclerView;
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
   * The tree is inflated with attachToRoot false and added by hand only when attachToParent is
   * true, so parent must be non-null in that case because addView is called on it. When
   * attachToParent is false, parent only supplies layout parameters and may be null.
   */
  @NonNull
  public static StreamReshareTextMediaPricepredictionMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_reshare_text_media_priceprediction_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call below casts it. Each child
   * is searched for by id beneath rootView.
   */
  @NonNull
  public static StreamReshareTextMediaPricepredictionMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that failed. For
      // example, if R.id.multimedia is missing, the brokerage, content and header views were
      // already found and the message names multimedia.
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

      id = R.id.multimedia;
      View multimedia = ViewBindings.findChildViewById(rootView, id);
      if (multimedia == null) {
        break missingId;
      }
      StreamMultimediaBinding binding_multimedia = StreamMultimediaBinding.bind(multimedia);

      id = R.id.message_only;
      View reShareMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareMessageLayout == null) {
        break missingId;
      }
      StreamMessageOnlyBinding binding_reShareMessageLayout = StreamMessageOnlyBinding.bind(reShareMessageLayout);

      id = R.id.reShareMultipleMediaRecyclerView;
      RecyclerView reShareMultipleMediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reShareMultipleMediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.prediction_reshare;
      View predictionReshare = ViewBindings.findChildViewById(rootView, id);
      if (predictionReshare == null) {
        break missingId;
      }
      MessagePredictionReshareLayoutBinding binding_predictionReshare = MessagePredictionReshareLayoutBinding.bind(predictionReshare);

      id = R.id.reshare_layout;
      // The reShareDataLayout field is looked up under R.id.reshare_layout.
      ConstraintLayout reShareDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareDataLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      View reShareUserAvtarLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareUserAvtarLayout == null) {
        break missingId;
      }
      // The avatar binding is built last. If its inner R.id.avatar or R.id.flair_text is missing,
      // StreamReshareUserAvatarBinding.bind throws with that inner id, not R.id.user_avatar.
      StreamReshareUserAvatarBinding binding_reShareUserAvtarLayout = StreamReshareUserAvatarBinding.bind(reShareUserAvtarLayout);

      // Reached only after all nine lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new StreamReshareTextMediaPricepredictionMessageLayoutBinding((ConstraintLayout) rootView,
          binding_reShareBrokerageLayout, contentLayout, binding_reShareHeaderLayout, binding_multimedia, binding_reShareMessageLayout,
          reShareMultipleMediaRecyclerView, binding_predictionReshare, reShareDataLayout, binding_reShareUserAvtarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as a name ending in id/multimedia rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
