package org.pelnenex.android.activity.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHMediaView;
import org.pelnenex.android.activity.R;

import org.pelnenex.android.activity.earningssummary.view.EarningsSummaryMessageView;
import org.pelnenex.android.activity.poll.view.MessagePollView;
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView;
import org.pelnenex.android.activity.ui.customviews.avatar.EdgeAvatar;

/**
 * Binds the reshare message row, whose root is a RelativeLayout. Every field is a required view,
 * so an instance exists only once all 24 children have been found.
 */
public final class ReshareMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EdgeAvatar avatar;

  @NonNull
  public final GPHMediaView mediaView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PlusFlairTextView flairText;

  /**
   * A nested binding for an included layout rather than a view. Its own fields reach into that
   * layout's children.
   */
  @NonNull
  public final MessagePredictionReshareLayoutBinding resharePrediction;

  @NonNull
  public final EarningsSummaryMessageView summaryView;

  @NonNull
  public final MessagePollView pollView;

  @NonNull
  public final TextView body;

  @NonNull
  public final SimpleDraweeView thumbnail;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView badge;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SimpleDraweeView imageAttachment;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final SimpleDraweeView messageImage;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ReshareMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EdgeAvatar avatar, @NonNull GPHMediaView mediaView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView image,
      @NonNull LinearLayout mainLayout, @NonNull TextView title, @NonNull SimpleDraweeView photo,
      @NonNull RelativeLayout footer, @NonNull RecyclerView recyclerView,
      @NonNull PlusFlairTextView flairText,
      @NonNull MessagePredictionReshareLayoutBinding resharePrediction,
      @NonNull EarningsSummaryMessageView summaryView, @NonNull MessagePollView pollView,
      @NonNull TextView body, @NonNull SimpleDraweeView thumbnail, @NonNull CardView card,
      @NonNull View divider, @NonNull TextView subtitle, @NonNull AppCompatTextView badge,
      @NonNull TextView timestamp, @NonNull TextView username, @NonNull TextView symbol,
      @NonNull LinearLayout actions, @NonNull ImageView icon, @NonNull SimpleDraweeView imageAttachment, @NonNull ConstraintLayout imageLayout, @NonNull SimpleDraweeView messageImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.mediaView = mediaView;
    this.container = container;
    this.image = image;
    this.mainLayout = mainLayout;
    this.title = title;
    this.photo = photo;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.flairText = flairText;
    this.resharePrediction = resharePrediction;
    this.summaryView = summaryView;
    this.pollView = pollView;
    this.body = body;
    this.thumbnail = thumbnail;
    this.card = card;
    this.divider = divider;
    this.subtitle = subtitle;
    this.badge = badge;
    this.timestamp = timestamp;
    this.username = username;
    this.symbol = symbol;
    this.actions = actions;
    this.icon = icon;
    this.imageAttachment = imageAttachment;
    this.imageLayout = imageLayout;
    this.messageImage = messageImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child under rootView in a fixed order and stops at the first one that is absent.
   * ViewBindings.findChildViewById does not match rootView itself, so every id must belong to a
   * descendant. A found view or root of a different class than declared fails with
   * ClassCastException.
   */
  @NonNull
  public static ReshareMessageItemBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the failure message names exactly the lookup that broke out
    // of the block.
    int id;
    missingId: {
      id = 2131362072;
      EdgeAvatar avatar = (EdgeAvatar) ViewBindings.findChildViewById(rootView, 2131362072);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362987;
      GPHMediaView mediaView = (GPHMediaView) ViewBindings.findChildViewById(rootView, 2131362987);
      if (mediaView == null) {
        break missingId;
      }

      id = 2131363152;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363152);
      if (container == null) {
        break missingId;
      }

      id = 2131363153;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363153);
      if (image == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from the imported R class rather than written as
      // a literal. It must still equal the id the inflated layout gives this LinearLayout.
      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = 2131363467;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131363467);
      if (title == null) {
        break missingId;
      }

      id = 2131363473;
      SimpleDraweeView photo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131363473);
      if (photo == null) {
        break missingId;
      }

      id = 2131363546;
      RelativeLayout footer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363546);
      if (footer == null) {
        break missingId;
      }

      id = 2131363547;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363547);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363849;
      PlusFlairTextView flairText = (PlusFlairTextView) ViewBindings.findChildViewById(rootView, 2131363849);
      if (flairText == null) {
        break missingId;
      }

      id = 2131363969;
      // Fetched as a plain View because it is the root of an included layout, which is then
      // wrapped by its own binding.
      View resharePrediction = ViewBindings.findChildViewById(rootView, 2131363969);
      if (resharePrediction == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An exception while binding the included layout
      // therefore surfaces ahead of any later missing view.
      MessagePredictionReshareLayoutBinding binding_resharePrediction = MessagePredictionReshareLayoutBinding.bind(resharePrediction);

      id = 2131364111;
      EarningsSummaryMessageView summaryView = (EarningsSummaryMessageView) ViewBindings.findChildViewById(rootView, 2131364111);
      if (summaryView == null) {
        break missingId;
      }

      id = 2131364115;
      MessagePollView pollView = (MessagePollView) ViewBindings.findChildViewById(rootView, 2131364115);
      if (pollView == null) {
        break missingId;
      }

      id = 2131364304;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, 2131364304);
      if (body == null) {
        break missingId;
      }

      id = 2131364444;
      SimpleDraweeView thumbnail = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131364444);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131364445;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, 2131364445);
      if (card == null) {
        break missingId;
      }

      id = 2131364446;
      View divider = ViewBindings.findChildViewById(rootView, 2131364446);
      if (divider == null) {
        break missingId;
      }

      id = 2131364447;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364447);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131364609;
      AppCompatTextView badge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364609);
      if (badge == null) {
        break missingId;
      }

      id = 2131364939;
      TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, 2131364939);
      if (timestamp == null) {
        break missingId;
      }

      id = 2131364941;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, 2131364941);
      if (username == null) {
        break missingId;
      }

      id = 2131364971;
      TextView symbol = (TextView) ViewBindings.findChildViewById(rootView, 2131364971);
      if (symbol == null) {
        break missingId;
      }

      id = 2131364993;
      LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364993);
      if (actions == null) {
        break missingId;
      }

      id = 2131365039;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131365039);
      if (icon == null) {
        break missingId;
      }

      // The root cast sits here, so a root that is not a RelativeLayout fails only after all
      // children were found.
      id = R.id.imageAttachment;
      SimpleDraweeView imageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.messageImage;
      SimpleDraweeView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      return new ReshareMessageItemBinding((RelativeLayout) rootView, avatar, mediaView, container,
          image, mainLayout, title, photo, footer, recyclerView, flairText,
          binding_resharePrediction, summaryView, pollView, body, thumbnail, card, divider,
          subtitle, badge, timestamp, username, symbol, actions, icon, imageAttachment, imageLayout, messageImage);
    }
    // Reached only through break. getResourceName turns the id into its package:type/name form for
    // the message, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
