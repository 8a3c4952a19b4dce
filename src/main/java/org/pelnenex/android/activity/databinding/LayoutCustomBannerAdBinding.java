/*
 * Binds the views of the layout_custom_banner_ad layout under a ConstraintLayout root: two
 * FrameLayouts, two text views and a nested ConstraintLayout. inflate creates the tree and hands
 * it to bind, which collects the children by id in order. bind stops with a NullPointerException
 * at the first child not found. The layout field is not a child but the root itself, so layout and
 * getRoot return the same object.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class LayoutCustomBannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textDisclaimer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout customBannerAdViewParent;

  private LayoutCustomBannerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView textDisclaimer, @NonNull FrameLayout bannerContainer, @NonNull ConstraintLayout customBannerAdViewParent) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.layout = layout;
    this.text = text;
    this.textDisclaimer = textDisclaimer;
    this.bannerContainer = bannerContainer;
    this.customBannerAdViewParent = customBannerAdViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBannerAdBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // No lookup happens here: layout is the root cast to ConstraintLayout, so id still holds the
      // frameLayout id. This step can only fail with a ClassCastException, never by reaching the
      // error path.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The field text is taken from the bannerText id, so an error for it names bannerText.
      id = R.id.bannerText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textDisclaimer;
      AppCompatTextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The R class is written out in full but is the same one imported above.
      // customBannerAdViewParent is a descendant found by id, distinct from the root held in
      // layout.
      id = org.pelnenex.android.activity.R.id.customBannerAdViewParent;
      ConstraintLayout customBannerAdViewParent = ViewBindings.findChildViewById(rootView, id);
      if (customBannerAdViewParent == null) {
        break missingId;
      }

      // rootView goes in twice in effect: once as the root and once, through layout, as a public
      // field.
      return new LayoutCustomBannerAdBinding((ConstraintLayout) rootView, frameLayout, layout, text, textDisclaimer, bannerContainer, customBannerAdViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
