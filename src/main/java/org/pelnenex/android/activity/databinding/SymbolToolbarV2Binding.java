/*
 * Binds the symbol_toolbar_v2 layout, which has a ConstraintLayout root, into final references
 * covering the toolbar, its buttons, price and status text, two SimpleDraweeView images and a
 * WatchToggleButtonV2. inflate creates the tree and hands its root to bind. bind checks sixteen
 * ids in a fixed order and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. The lookup order differs from the
 * constructor's parameter order, so the final call maps each local to its slot by position.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.symbol.WatchToggleButtonV2;

public final class SymbolToolbarV2Binding implements ViewBinding {
  /**
   * This is the root returned by getRoot. Every other field is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the id backButton3.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView changeText;

  /**
   * This field is filled from the id symbolImage. It is a separate view from symbolLogo, which has
   * its own id.
   */
  @NonNull
  public final SimpleDraweeView logoImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView symbolText;

  /**
   * This field is filled from the id toolbar5 through the constructor parameter toolbar.
   */
  @NonNull
  public final Toolbar symbolToolbar;

  /**
   * This field has a project view type, so the view behind the watch_button id must be that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final WatchToggleButtonV2 watchButton;

  @NonNull
  public final AppCompatTextView priceAlertBadge;

  @NonNull
  public final AppCompatButton priceAlertBtn;

  @NonNull
  public final SimpleDraweeView symbolLogo;

  @NonNull
  public final ConstraintLayout symbolPriceContainer;

  @NonNull
  public final AppCompatTextView symbolWatchersTv;

  /**
   * The constructor is private, so only bind creates instances. The thirteenth argument, toolbar,
   * lands in symbolToolbar.
   */
  private SymbolToolbarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView changeText, @NonNull SimpleDraweeView logoImage,
      @NonNull AppCompatTextView nameText, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatImageButton shareButton,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView symbolText,
      @NonNull Toolbar toolbar, @NonNull WatchToggleButtonV2 watchButton, @NonNull AppCompatTextView priceAlertBadge, @NonNull AppCompatButton priceAlertBtn, @NonNull SimpleDraweeView symbolLogo, @NonNull ConstraintLayout symbolPriceContainer, @NonNull AppCompatTextView symbolWatchersTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.changeText = changeText;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.shareButton = shareButton;
    this.statusText = statusText;
    this.symbolText = symbolText;
    this.symbolToolbar = toolbar;
    this.watchButton = watchButton;
    this.priceAlertBadge = priceAlertBadge;
    this.priceAlertBtn = priceAlertBtn;
    this.symbolLogo = symbolLogo;
    this.symbolPriceContainer = symbolPriceContainer;
    this.symbolWatchersTv = symbolWatchersTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolToolbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root, which bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.symbol_toolbar_v2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolToolbarV2Binding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById skips the root itself, so contentLayout must be a descendant. A root
      // that is not a ViewGroup makes this first lookup return null.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.watch_button;
      // The result is cast to WatchToggleButtonV2 on assignment. A view of another class throws
      // ClassCastException, not the missing-view error.
      WatchToggleButtonV2 watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      id = R.id.changeText3;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.backButton3;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.symbolImage;
      // SimpleDraweeView comes from the Fresco library. The cast requires the view behind the
      // symbolImage id to be that class.
      SimpleDraweeView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nameText6;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText5;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText4;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.symbolText;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R.
      id = org.pelnenex.android.activity.R.id.priceAlertBadge;
      AppCompatTextView priceAlertBadge = ViewBindings.findChildViewById(rootView, id);
      if (priceAlertBadge == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.priceAlertBtn;
      AppCompatButton priceAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (priceAlertBtn == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.symbolLogo;
      SimpleDraweeView symbolLogo = ViewBindings.findChildViewById(rootView, id);
      if (symbolLogo == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.symbolPriceContainer;
      ConstraintLayout symbolPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (symbolPriceContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.symbolWatchersTv;
      AppCompatTextView symbolWatchersTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolWatchersTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // type therefore fails here with ClassCastException.
      return new SymbolToolbarV2Binding((ConstraintLayout) rootView, backButton, contentLayout,
          changeText, logoImage, nameText, priceLayout, priceText, shareButton, statusText,
          symbolText, toolbar, watchButton, priceAlertBadge, priceAlertBtn, symbolLogo, symbolPriceContainer, symbolWatchersTv);
    }
    // getResourceName turns the failing numeric id into package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
