/*
 * Binds the top_post_item layout, which holds fifteen required child views: Fresco image views,
 * text views, icons, and several LinearLayout and FrameLayout containers. inflate creates the tree
 * unattached, optionally adds it to the parent and calls bind. bind resolves each child by ID in
 * field order. Only after that does it cast the root to ConstraintLayout and build the holder. The
 * first unresolved ID aborts binding with a NullPointerException carrying its resource name, so a
 * partially filled binding is never returned.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class TopPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final AppCompatTextView usernameText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SimpleDraweeView mediaImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView tickerText;

  @NonNull
  public final FrameLayout mediaContainer;

  private TopPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull AppCompatTextView usernameText,
      @NonNull AppCompatImageView badgeIcon, @NonNull LinearLayout statsLayout,
      @NonNull LinearLayout actionsLayout, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatImageView actionIcon, @NonNull FrameLayout frameContainer,
      @NonNull SimpleDraweeView mediaImage, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView bodyText, @NonNull LinearLayout footerLayout,
      @NonNull TextView countText, @NonNull AppCompatTextView tickerText, @NonNull FrameLayout mediaContainer) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.usernameText = usernameText;
    this.badgeIcon = badgeIcon;
    this.statsLayout = statsLayout;
    this.actionsLayout = actionsLayout;
    this.timeText = timeText;
    this.actionIcon = actionIcon;
    this.frameContainer = frameContainer;
    this.mediaImage = mediaImage;
    this.captionText = captionText;
    this.bodyText = bodyText;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.tickerText = tickerText;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind needs; the parent
    // argument only supplies layout params here.
    View root = inflater.inflate(R.layout.top_post_item, parent, false);
    // addView is called on parent without a null check, so callers passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPostItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar2;
      // findChildViewById is generic and infers the local's type, so a view with this ID of an
      // incompatible type fails with ClassCastException at this assignment rather than producing
      // null.
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.username_text;
      AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // frameContainer is the FrameLayout under R.id.footerLayout, while the LinearLayout field
      // footerLayout comes from R.id.footerLayout5 further down.
      id = R.id.footerLayout;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.mediaImage;
      SimpleDraweeView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.captionText2;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.bodyText5;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footerLayout5;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // countText is declared as a plain TextView, so any TextView subclass under txtSymName
      // satisfies this lookup.
      id = R.id.txtSymName;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // These two lookups spell out the R class of this package in full; it is the same class as
      // the imported R, so the IDs resolve identically.
      id = org.pelnenex.android.activity.R.id.tickerText;
      AppCompatTextView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // All fifteen children have been found by this point; the root cast can still throw if the
      // layout's top element is not a ConstraintLayout.
      return new TopPostItemBinding((ConstraintLayout) rootView, avatarImage, usernameText,
          badgeIcon, statsLayout, actionsLayout, timeText, actionIcon, frameContainer, mediaImage,
          captionText, bodyText, footerLayout, countText, tickerText, mediaContainer);
    }
    // Only the ID of the first failing lookup reaches the message, because every later lookup was
    // skipped by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
