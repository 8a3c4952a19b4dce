/*
 * Holds references to the child views of a reshared-message item, found once by resource ID so
 * callers can use them without repeated lookups. The static bind method takes a root view that was
 * inflated elsewhere, since this class has no inflate method. It looks up each child in a fixed
 * order and hands the results to the private constructor, which is the only place the final fields
 * are set. A binding therefore either holds all its views or is never created. One child is an
 * included sub-layout, which is wrapped in its own MessagePredictionReshareLayoutBinding rather
 * than spread into fields here.
 */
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
 * Fields are public and final, and each holds the view that bind found under a specific ID. That
 * ID often differs from the field name: title comes from messageInput, photo from logoImage,
 * subtitle from label5 and symbol from fourthText4. Check bind before renaming anything in the
 * layout.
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
   * Rather than a view, this holds the binding of an included layout, so views inside that layout
   * are reached through this object and not through fields of this class.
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
   * The constructor is private, so bind is the only way to build an instance. It only stores
   * references and checks nothing, relying on bind having already turned away any null lookup.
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

  /**
   * Narrows ViewBinding's return type to RelativeLayout, the class bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the child views one by one in declaration order and stops at the first one not found.
   * It then throws a NullPointerException naming that view, and any views already found are
   * discarded. A found view of the wrong class, or a root that is not a RelativeLayout, fails with
   * ClassCastException instead.
   */
  @NonNull
  public static ReshareMessageItemBinding bind(@NonNull View rootView) {
    // Holds the ID tried most recently, so after a break it identifies the view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw after it.
    // The return at the end of the block is the only way to leave it normally.
    missingId: {
      // Each id assignment has to come before its lookup; in the opposite order, a failure would
      // report the previous view's ID. For example, if avatar2 and mediaView2 resolve but
      // container6 does not, id holds R.id.container6 when the block is left, and the message
      // names container6.
      id = R.id.avatar2;
      EdgeAvatar avatar = (EdgeAvatar) ViewBindings.findChildViewById(rootView, R.id.avatar2);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.mediaView2;
      GPHMediaView mediaView = (GPHMediaView) ViewBindings.findChildViewById(rootView, R.id.mediaView2);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.container6;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container6);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.messageInput;
      // The view with ID messageInput is stored as title. If that ID is renamed in the layout,
      // this lookup fails with messageInput's name in the message.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageInput);
      if (title == null) {
        break missingId;
      }

      id = R.id.logoImage;
      SimpleDraweeView photo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.logoImage);
      if (photo == null) {
        break missingId;
      }

      id = R.id.footer2;
      RelativeLayout footer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.footer2);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.flairText;
      PlusFlairTextView flairText = (PlusFlairTextView) ViewBindings.findChildViewById(rootView, R.id.flairText);
      if (flairText == null) {
        break missingId;
      }

      id = R.id.resharePrediction;
      // Only the root of the included layout is found here. Its inner views are looked up by
      // MessagePredictionReshareLayoutBinding.bind on the next line, before the next id is
      // assigned.
      View resharePrediction = ViewBindings.findChildViewById(rootView, R.id.resharePrediction);
      if (resharePrediction == null) {
        break missingId;
      }
      MessagePredictionReshareLayoutBinding binding_resharePrediction = MessagePredictionReshareLayoutBinding.bind(resharePrediction);

      id = R.id.summaryView;
      EarningsSummaryMessageView summaryView = (EarningsSummaryMessageView) ViewBindings.findChildViewById(rootView, R.id.summaryView);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.pollView2;
      MessagePollView pollView = (MessagePollView) ViewBindings.findChildViewById(rootView, R.id.pollView2);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, R.id.body2);
      if (body == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      SimpleDraweeView thumbnail = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.divider10;
      // Left as a plain View with no cast, so any view class under divider10 is accepted.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider10);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.label5);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.badge;
      AppCompatTextView badge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, R.id.username);
      if (username == null) {
        break missingId;
      }

      // The view with ID fourthText4 is stored as symbol; it has to be a TextView or the cast
      // fails.
      id = R.id.fourthText4;
      TextView symbol = (TextView) ViewBindings.findChildViewById(rootView, R.id.fourthText4);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actions);
      if (actions == null) {
        break missingId;
      }

      id = R.id.icon11;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon11);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageAttachment;
      // From here on, the generic form of findChildViewById takes its target type from the
      // variable, so no cast is written. A view of the wrong class still throws ClassCastException
      // on assignment.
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

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new ReshareMessageItemBinding((RelativeLayout) rootView, avatar, mediaView, container,
          image, mainLayout, title, photo, footer, recyclerView, flairText,
          binding_resharePrediction, summaryView, pollView, body, thumbnail, card, divider,
          subtitle, badge, timestamp, username, symbol, actions, icon, imageAttachment, imageLayout, messageImage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
