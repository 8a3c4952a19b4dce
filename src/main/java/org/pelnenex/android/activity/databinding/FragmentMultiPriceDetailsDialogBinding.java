/*
 * Gives typed access to the seventeen required views of the multi-price details dialog layout,
 * including its avatar, texts, close button, media views and price list. Callers inflate the
 * layout themselves and hand its root to bind. bind looks the children up in the same order as the
 * fields and stops at the first one missing, throwing with that id's resource name. Otherwise it
 * builds an immutable instance that exposes the root through getRoot.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHMediaView;
import org.pelnenex.android.activity.R;

import org.pelnenex.android.activity.ui.customviews.AdjustableRecyclerView;

public final class FragmentMultiPriceDetailsDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it; any other root class throws
   * ClassCastException during binding.
   */
  private final ConstraintLayout rootView;

  public final SimpleDraweeView avatarImage;

  public final ConstraintLayout contentLayout;

  /**
   * Looked up under R.id.nameText, so the field name and the layout id differ.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatImageButton closeButton;

  public final View divider;

  /**
   * Looked up under R.id.gif_view and typed as the Giphy media view, so the layout element with
   * that id must be of that class.
   */
  public final GPHMediaView giphyImage;

  public final ConstraintLayout mediaContainer;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout detailsLayout;

  public final ConstraintLayout footerLayout;

  /**
   * Looked up under R.id.logoImage; renaming either the field or the id must keep this pairing,
   * because bind matches by id only.
   */
  public final SimpleDraweeView messageImage;

  /**
   * Uses the app's AdjustableRecyclerView class under R.id.pricesList, so a plain RecyclerView
   * with that id fails the typed assignment.
   */
  public final AdjustableRecyclerView pricesList;

  public final AppCompatTextView footerText;

  public final ConstraintLayout bottomLayout;

  public final AppCompatTextView bottomText;

  /**
   * Private, so instances come only from bind, which reaches this call only after all seventeen
   * lookups returned non-null.
   */
  private FragmentMultiPriceDetailsDialogBinding(ConstraintLayout rootView,
      SimpleDraweeView avatarImage, ConstraintLayout contentLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView priceText, AppCompatImageButton closeButton,
      View divider, GPHMediaView giphyImage,
      ConstraintLayout mediaContainer, AppCompatImageView iconImage,
      ConstraintLayout detailsLayout, ConstraintLayout footerLayout,
      SimpleDraweeView messageImage, AdjustableRecyclerView pricesList,
      AppCompatTextView footerText, ConstraintLayout bottomLayout,
      AppCompatTextView bottomText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.closeButton = closeButton;
    this.divider = divider;
    this.giphyImage = giphyImage;
    this.mediaContainer = mediaContainer;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.messageImage = messageImage;
    this.pricesList = pricesList;
    this.footerText = footerText;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step stores the id it is about to search, so a failed lookup leaves id naming that view.
   * For example, if everything through R.id.closeBtn resolves but R.id.divider is absent, the
   * break leaves id equal to R.id.divider and the lookups after it are skipped. Lookups run over
   * the root's descendants, not the root.
   */
  public static FragmentMultiPriceDetailsDialogBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar2;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentLayout5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText2;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GPHMediaView giphyImage = ViewBindings.findChildViewById(rootView, id);
      if (giphyImage == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      ConstraintLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.iconImage9;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.detailsLayout2;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.logoImage;
      SimpleDraweeView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.pricesList;
      AdjustableRecyclerView pricesList = ViewBindings.findChildViewById(rootView, id);
      if (pricesList == null) {
        break missingId;
      }

      id = R.id.footerText2;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomText;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      return new FragmentMultiPriceDetailsDialogBinding((ConstraintLayout) rootView, avatarImage,
          contentLayout, titleText, subtitleText, priceText, closeButton, divider, giphyImage,
          mediaContainer, iconImage, detailsLayout, footerLayout, messageImage, pricesList,
          footerText, bottomLayout, bottomText);
    }
    // Only a break reaches here; the resource name of the first missing id becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
