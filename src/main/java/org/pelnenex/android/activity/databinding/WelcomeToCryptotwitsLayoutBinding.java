/*
 * Inflates or wraps the welcome screen layout, which holds four nested item views plus a subtitle,
 * logo and title. bind finds each item's root by id and at once delegates to
 * WelcomeToCryptotwitsItemBinding.bind, so the result holds four child binding objects rather than
 * raw views. The three plain views are found after that. A lookup failure at either level ends
 * bind with a NullPointerException naming the missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class WelcomeToCryptotwitsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each item field is a full binding over its own subtree, so inner views are reached as
   * itemOne.titleText and so on.
   */
  @NonNull
  public final WelcomeToCryptotwitsItemBinding itemOne;

  @NonNull
  public final WelcomeToCryptotwitsItemBinding itemTwo;

  @NonNull
  public final WelcomeToCryptotwitsItemBinding itemThree;

  @NonNull
  public final WelcomeToCryptotwitsItemBinding itemFour;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  private WelcomeToCryptotwitsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelcomeToCryptotwitsItemBinding firstItem,
      @NonNull WelcomeToCryptotwitsItemBinding secondItem,
      @NonNull WelcomeToCryptotwitsItemBinding thirdItem,
      @NonNull WelcomeToCryptotwitsItemBinding fourthItem, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.itemOne = firstItem;
    this.itemTwo = secondItem;
    this.itemThree = thirdItem;
    this.itemFour = fourthItem;
    this.subtitle = subtitle;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeToCryptotwitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; addView
    // attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_to_cryptotwits_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeToCryptotwitsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Items are checked and bound one at a time: firstItem, with all five of its inner lookups, is
    // bound before secondItem is searched for.
    missingId: {
      id = R.id.firstItem;
      View firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }
      // This call throws on its own if the item lacks an inner view, and that exception skips the
      // missingId handling below. For example, with R.id.body absent the message names body, not
      // firstItem.
      WelcomeToCryptotwitsItemBinding firstItem = WelcomeToCryptotwitsItemBinding.bind(firstItemView);

      id = R.id.secondItem;
      View secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }
      WelcomeToCryptotwitsItemBinding secondItem =
          WelcomeToCryptotwitsItemBinding.bind(secondItemView);

      id = R.id.thirdItem;
      View thirdItemView = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemView == null) {
        break missingId;
      }
      WelcomeToCryptotwitsItemBinding thirdItem = WelcomeToCryptotwitsItemBinding.bind(thirdItemView);

      id = R.id.fourthItem;
      View fourthItemView = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemView == null) {
        break missingId;
      }
      WelcomeToCryptotwitsItemBinding fourthItem =
          WelcomeToCryptotwitsItemBinding.bind(fourthItemView);

      // The remaining three lookups search the whole tree, including the item subtrees.
      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title9;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new WelcomeToCryptotwitsLayoutBinding((ConstraintLayout) rootView, firstItem,
          secondItem, thirdItem, fourthItem, subtitle, logo, title);
    }
    // For example, if all four items bind and subtitle is found but logo is absent, id is
    // R.id.logo and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
