/*
 * Binds one welcome item view tree to its body text, icon, two inner ConstraintLayouts and title;
 * WelcomeToCryptotwitsLayoutBinding uses it for each of its four items. bind only wraps a root
 * that already exists. It finds five descendants by id, stops at the first absent one with a
 * NullPointerException naming that id, and otherwise passes them to the constructor.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class WelcomeToCryptotwitsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * A descendant found by R.id.container4, so it is a different view from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Found by R.id.contentLayout16; like container, it is a ConstraintLayout below the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * container and contentLayout are both ConstraintLayout, and bodyText and titleText are both
   * AppCompatTextView. A swapped argument still compiles, so follow this order.
   */
  private WelcomeToCryptotwitsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeToCryptotwitsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run body, icon, container, title, contentLayout, matching the constructor order;
      // the first null breaks out with id set to that view.
      id = R.id.body;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.icon7;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.container4;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title4;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout16;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new WelcomeToCryptotwitsItemBinding((ConstraintLayout) rootView, bodyText, iconImage, container,
          titleText, contentLayout);
    }
    // When this runs inside WelcomeToCryptotwitsLayoutBinding.bind, the exception passes straight
    // out of that method, so the message names the inner id, such as R.id.title4, and not the
    // item's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
