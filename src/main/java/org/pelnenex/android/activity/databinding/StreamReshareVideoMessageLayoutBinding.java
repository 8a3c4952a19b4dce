/*
 * Ties the view tree of a reshare cell that shows a message and a reshared video to typed fields.
 * inflate builds the tree from R.layout.stream_reshare_video_message_layout, attaches it on
 * request, and calls bind. bind finds six children by id in order and wraps header, message,
 * avatar and video views in their own bindings as each is found. It then stores the root a second
 * time as container. The first absent id raises a NullPointerException naming it.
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

public final class StreamReshareVideoMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind stores the root here, so container and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamCellHeaderBinding reShareHeaderLayout;

  @NonNull
  public final StreamMessageOnlyBinding reShareMessageLayout;

  /**
   * Found under R.id.reshare_layout. It is named reshareLayout here, where the sibling text
   * reshare bindings call the same id reShareDataLayout.
   */
  @NonNull
  public final ConstraintLayout reshareLayout;

  @NonNull
  public final StreamReshareUserAvatarBinding reShareUserAvtarLayout;

  /**
   * Wrapped by StreamReshareVideoBinding.bind, which requires all ten of its own children, so this
   * field is only set when the whole video card is present.
   */
  @NonNull
  public final StreamReshareVideoBinding reShareVideoLayout;

  private StreamReshareVideoMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull StreamCellHeaderBinding reShareHeaderLayout, @NonNull StreamMessageOnlyBinding reShareMessageLayout,
      @NonNull ConstraintLayout reshareLayout, @NonNull StreamReshareUserAvatarBinding reShareUserAvtarLayout,
      @NonNull StreamReshareVideoBinding reShareVideoLayout) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.reShareHeaderLayout = reShareHeaderLayout;
    this.reShareMessageLayout = reShareMessageLayout;
    this.reshareLayout = reshareLayout;
    this.reShareUserAvtarLayout = reShareUserAvtarLayout;
    this.reShareVideoLayout = reShareVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * addView is called on parent when attachToParent is true, so parent must then be non-null. With
   * false, a null parent only means no layout parameters from a parent.
   */
  @NonNull
  public static StreamReshareVideoMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    // StreamReshareVideoBinding for reShareVideoLayout, check their own children as soon as they are bound.
    missingId: {
      // Unlike the text reshare bindings, this one has no brokerage_layout lookup, so
      // content_layout is checked first.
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

      id = R.id.reshare_layout;
      ConstraintLayout reshareLayout = ViewBindings.findChildViewById(rootView, id);
      if (reshareLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      View reShareUserAvtarLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareUserAvtarLayout == null) {
        break missingId;
      }
      // Throws with R.id.avatar or R.id.flair_text if either is absent inside this view, before
      // reShareVideoLayout is looked up.
      StreamReshareUserAvatarBinding binding_reShareUserAvtarLayout = StreamReshareUserAvatarBinding.bind(reShareUserAvtarLayout);

      id = R.id.reShareVideoLayout;
      View reShareVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareVideoLayout == null) {
        break missingId;
      }
      // Any child missing inside the reShareVideoLayout card throws from StreamReshareVideoBinding.bind with
      // that child's id, not R.id.reShareVideoLayout.
      StreamReshareVideoBinding binding_reShareVideoLayout = StreamReshareVideoBinding.bind(reShareVideoLayout);

      // The same cast appears again in the constructor call. Both need the root to be a
      // ConstraintLayout, or a ClassCastException is thrown after all lookups succeed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The arguments follow the constructor's parameter order, with container second. This is not
      // the lookup order.
      return new StreamReshareVideoMessageLayoutBinding((ConstraintLayout) rootView, container,
          contentLayout, binding_reShareHeaderLayout, binding_reShareMessageLayout, reshareLayout, binding_reShareUserAvtarLayout,
          binding_reShareVideoLayout);
    }
    // id is the failing resource from this method's block. Failures inside nested bindings throw
    // from those methods instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
