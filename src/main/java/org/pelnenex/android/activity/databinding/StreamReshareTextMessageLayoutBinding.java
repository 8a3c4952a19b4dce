/*
 * Ties the view tree of a reshare cell with only a text message to typed fields. Besides the
 * header, message, avatar and brokerage parts, it exposes two empty ConstraintLayout containers.
 * inflate builds the tree from R.layout.stream_reshare_text_message_layout and hands it to bind.
 * bind checks eight ids in order and stops at the first one that is absent by throwing a
 * NullPointerException that names it. Included layouts are wrapped in their own bindings as soon
 * as each is found.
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

public final class StreamReshareTextMessageLayoutBinding implements ViewBinding {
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
  public final ConstraintLayout reShareDataLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding reShareUserAvtarLayout;

  /**
   * Found under R.id.action_layout, not an id spelled like the field name.
   */
  @NonNull
  public final ConstraintLayout resharePollLayoutContainer;

  /**
   * Found under R.id.extra_layout.
   */
  @NonNull
  public final ConstraintLayout reshareEarningsSummaryLayoutContainer;

  /**
   * Private, so instances come only from bind, and only once every field has been found.
   */
  private StreamReshareTextMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerageStructurableLayoutBinding reShareBrokerageLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellHeaderBinding reShareHeaderLayout,
      @NonNull StreamMessageOnlyBinding reShareMessageLayout, @NonNull ConstraintLayout reShareDataLayout,
      @NonNull StreamReshareUserAvatarBinding reShareUserAvtarLayout, @NonNull ConstraintLayout resharePollLayoutContainer,
      @NonNull ConstraintLayout reshareEarningsSummaryLayoutContainer) {
    this.rootView = rootView;
    this.reShareBrokerageLayout = reShareBrokerageLayout;
    this.contentLayout = contentLayout;
    this.reShareHeaderLayout = reShareHeaderLayout;
    this.reShareMessageLayout = reShareMessageLayout;
    this.reShareDataLayout = reShareDataLayout;
    this.reShareUserAvtarLayout = reShareUserAvtarLayout;
    this.resharePollLayoutContainer = resharePollLayoutContainer;
    this.reshareEarningsSummaryLayoutContainer = reshareEarningsSummaryLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls addView on parent only when attachToParent is true, so parent may be null only when that
   * flag is false. Inflating with attachToRoot false still lets a non-null parent supply layout
   * parameters.
   */
  @NonNull
  public static StreamReshareTextMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_reshare_text_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamReshareTextMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in this order: brokerage_layout, content_layout, reShareHeaderLayout,
    // message_only, reshare_layout, user_avatar, action_layout, extra_layout. The first id that is
    // absent is the one reported.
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

      // This is the child behind the reShareDataLayout field.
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
      // This nested bind throws with R.id.avatar or R.id.flair_text if either is absent inside the
      // avatar view. That happens before action_layout is checked.
      StreamReshareUserAvatarBinding binding_reShareUserAvtarLayout = StreamReshareUserAvatarBinding.bind(reShareUserAvtarLayout);

      id = R.id.action_layout;
      // The generic lookup returns the view already typed as ConstraintLayout, so a view of
      // another class under R.id.action_layout throws ClassCastException here.
      ConstraintLayout resharePollLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (resharePollLayoutContainer == null) {
        break missingId;
      }

      // resharePollLayoutContainer and reshareEarningsSummaryLayoutContainer are plain ConstraintLayouts, not included bindings, so no
      // nested bind runs for them.
      id = R.id.extra_layout;
      ConstraintLayout reshareEarningsSummaryLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (reshareEarningsSummaryLayoutContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from the lookup
      // order. Keep both in step when adding or moving a field.
      return new StreamReshareTextMessageLayoutBinding((ConstraintLayout) rootView,
          binding_reShareBrokerageLayout, contentLayout, binding_reShareHeaderLayout, binding_reShareMessageLayout, reShareDataLayout,
          binding_reShareUserAvtarLayout, resharePollLayoutContainer, reshareEarningsSummaryLayoutContainer);
    }
    // The name comes from rootView's resources, so the message shows the full resource name rather
    // than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
