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
 * Typed view references for stream_reshare_text_message_layout. bind never leaves a field null; it
 * throws instead.
 */
public final class StreamReshareTextMessageLayoutBinding implements ViewBinding {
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
  public final ConstraintLayout reshareLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding userAvatar;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout extraLayout;

  private StreamReshareTextMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrokerageStructurableLayoutBinding brokerageLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellHeaderBinding header,
      @NonNull StreamMessageOnlyBinding messageOnly, @NonNull ConstraintLayout reshareLayout,
      @NonNull StreamReshareUserAvatarBinding userAvatar, @NonNull ConstraintLayout actionLayout,
      @NonNull ConstraintLayout extraLayout) {
    this.rootView = rootView;
    this.brokerageLayout = brokerageLayout;
    this.contentLayout = contentLayout;
    this.header = header;
    this.messageOnly = messageOnly;
    this.reshareLayout = reshareLayout;
    this.userAvatar = userAvatar;
    this.actionLayout = actionLayout;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamReshareTextMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so the returned view is the layout root that bind expects. Attaching
    // afterwards with addView needs a non-null parent when attachToParent is true.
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
    // Lookups run in this order and stop at the first miss, which is the only id reported.
    // Included layouts bind immediately, so their own missing children surface first from their
    // bind.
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

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // actionLayout and extraLayout are plain ConstraintLayouts, not included bindings, so no
      // nested bind runs for them.
      id = R.id.extra_layout;
      ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException, not the missing-id error.
      return new StreamReshareTextMessageLayoutBinding((ConstraintLayout) rootView,
          binding_brokerageLayout, contentLayout, binding_header, binding_messageOnly, reshareLayout,
          binding_userAvatar, actionLayout, extraLayout);
    }
    // Only reached by break missingId, with id still holding the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
