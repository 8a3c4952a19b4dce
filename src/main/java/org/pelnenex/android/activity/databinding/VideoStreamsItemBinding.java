/*
 * Binds the video_streams_item layout, a row with a logo, a title, a subtitle, a price, a change
 * value with an arrow icon, a timestamp, a countdown and an EarningsCallStateAndListenersView.
 * inflate creates the tree from the resource and passes its root to bind. bind looks up the ten
 * children by id in a set order and fills a holder with final fields. It throws a
 * NullPointerException naming the first id not found.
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

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents.EarningsCallStateAndListenersView;

public final class VideoStreamsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EarningsCallStateAndListenersView callStateView;

  @NonNull
  public final SimpleDraweeView logoImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView timestampText;

  @NonNull
  public final AppCompatTextView countdownTV;

  /**
   * bind passes arguments by position, and six of them share the type AppCompatTextView. Swapping
   * two of them here or at the call would compile and silently bind the wrong text views.
   */
  private VideoStreamsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout contentLayout,
      @NonNull EarningsCallStateAndListenersView callStateView,
      @NonNull SimpleDraweeView logoImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView changeText, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView timestampText, @NonNull AppCompatTextView countdownTV) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.callStateView = callStateView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.changeText = changeText;
    this.arrowIcon = arrowIcon;
    this.timestampText = timestampText;
    this.countdownTV = countdownTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation. The addView below attaches the root, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_streams_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // contentLayout is checked before priceText, even though the constructor takes priceText
    // first. With both absent, the message names contentLayout.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.callStateView;
      EarningsCallStateAndListenersView callStateView = ViewBindings.findChildViewById(rootView, id);
      if (callStateView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // arrowIcon is tried before changeText, so the reporting order differs from the field order
      // here too.
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.changeText;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      SimpleDraweeView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.timestampText;
      AppCompatTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = R.id.countdownTV;
      AppCompatTextView countdownTV = ViewBindings.findChildViewById(rootView, id);
      if (countdownTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. All other arguments were
      // already checked to be non-null.
      return new VideoStreamsItemBinding((ConstraintLayout) rootView, priceText, subtitleText,
          contentLayout, callStateView, logoImage, titleText, changeText, arrowIcon, timestampText, countdownTV);
    }
    // Reached only by break. id holds the first absent id, which getResourceName renders in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
