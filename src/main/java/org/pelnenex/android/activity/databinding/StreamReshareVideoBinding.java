/*
 * Ties a video card view tree to typed fields: a player, a fallback image, a title, an action
 * button and several layout and decoration views. The root itself doubles as contentLayout. There
 * is no inflate method, so the tree comes from an enclosing layout's bind. bind casts the root,
 * then looks up ten children by id in a fixed order. The first absent id triggers a
 * NullPointerException naming it.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class StreamReshareVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final CardView cardView;

  /**
   * Not looked up by id: bind stores the root view here, so contentLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final PlayerView player;

  /**
   * Found under R.id.titleText26, which differs from the field name. It is looked up third, before
   * the action button.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * videoCard and videoEdge are held as plain Views, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View videoCard;

  @NonNull
  public final View videoEdge;

  private StreamReshareVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull SimpleDraweeView image,
      @NonNull AppCompatImageButton actionButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout controlsLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull View overlay, @NonNull PlayerView player,
      @NonNull AppCompatTextView titleText, @NonNull View videoCard, @NonNull View videoEdge) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.image = image;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.controlsLayout = controlsLayout;
    this.infoLayout = infoLayout;
    this.overlay = overlay;
    this.player = player;
    this.titleText = titleText;
    this.videoCard = videoCard;
    this.videoEdge = videoEdge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, and every listed child must exist beneath it. There is no
   * optional child here.
   */
  @NonNull
  public static StreamReshareVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // rather than a missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText26;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      // The PlayerView is only found here; no player is attached to it by this binding.
      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.videoCard;
      View videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.videoEdge;
      View videoEdge = ViewBindings.findChildViewById(rootView, id);
      if (videoEdge == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the contentLayout found at the
      // start.
      return new StreamReshareVideoBinding((ConstraintLayout) rootView, backgroundView, image,
          actionButton, cardView, contentLayout, controlsLayout, infoLayout, overlay, player,
          titleText, videoCard, videoEdge);
    }
    // id holds the last lookup attempted. For example, if only R.id.player is absent, the message
    // names player after nine earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
