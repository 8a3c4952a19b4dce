/*
 * Binds the stream_price_prediction_cell_layout tree: header, avatar, message, price prediction,
 * brokerage, announcement, reply, poll and footer areas. Each area is either a plain view or a
 * nested binding for an included layout. inflate creates the tree under a parent and passes it to
 * bind. bind resolves twenty-one children in its own fixed order, builds each of the eight nested
 * bindings right after its view is found, and reports the first absent id as a
 * NullPointerException. The resulting object only holds references; it sets no text or visibility
 * itself.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class StreamPricePredictionCellLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is either the one inflate created or the one the caller
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncementLayoutBinding announcement;

  /**
   * Filled from R.id.brokerage; the field name does not match the id.
   */
  @NonNull
  public final BrokerageStructurableLayoutBinding brokerageLayout;

  /**
   * Filled from R.id.cell_user_avatar through StreamCellUserAvatarBinding.bind.
   */
  @NonNull
  public final StreamCellUserAvatarBinding userAvtarLayout;

  @NonNull
  public final View cellUserAvatarSpace;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding from R.id.footerLayout. This is a different id from R.id.footer_layout, which
   * fills footerContainer, so the two must stay distinct in the layout.
   */
  @NonNull
  public final StreamCellFooterLayoutBinding footerLayout;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final StreamCellHeaderBinding headerLayout;

  /**
   * Built from R.id.message_only, not from an id named after the field.
   */
  @NonNull
  public final StreamMessageOnlyBinding messageLayout;

  @NonNull
  public final ConstraintLayout predictionLayout;

  /**
   * Built from R.id.price_prediction_view through MessagePredictionLayoutBinding.bind; the
   * separate prediction_layout id fills predictionLayout.
   */
  @NonNull
  public final MessagePredictionLayoutBinding pricePredictionLayout;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final AppCompatTextView replyTitleText;

  /**
   * Built from the mixed-case R.id.reply_titleView through
   * ViewConversationReplySortBarBinding.bind.
   */
  @NonNull
  public final ViewConversationReplySortBarBinding replySortBar;

  @NonNull
  public final AppCompatTextView anchorMessageTimestamp;

  @NonNull
  public final ConstraintLayout announcementLayout;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ConstraintLayout pollLayout;

  @NonNull
  public final View streamPricePredictionCellDivider;

  @NonNull
  public final ConstraintLayout reShareMainLayout;

  /**
   * Many parameters share a type (ConstraintLayout, View, AppCompatTextView). Swapping two of them
   * in the call from bind would still compile but would bind the wrong views, so the argument list
   * there must match this order position by position.
   */
  private StreamPricePredictionCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementLayoutBinding announcement,
      @NonNull BrokerageStructurableLayoutBinding brokerage,
      @NonNull StreamCellUserAvatarBinding cellUserAvatar,
      @NonNull View cellUserAvatarSpace, @NonNull View contentDivider,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellFooterLayoutBinding footerLayout,
      @NonNull ConstraintLayout footerContainer, @NonNull StreamCellHeaderBinding headerLayout,
      @NonNull StreamMessageOnlyBinding messageOnly,
      @NonNull ConstraintLayout predictionLayout,
      @NonNull MessagePredictionLayoutBinding pricePredictionView,
      @NonNull ConstraintLayout replyLayout, @NonNull AppCompatTextView replyTitleText,
      @NonNull ViewConversationReplySortBarBinding replyTitleView, @NonNull AppCompatTextView anchorMessageTimestamp, @NonNull ConstraintLayout announcementLayout, @NonNull ConstraintLayout messageContainer, @NonNull ConstraintLayout pollLayout, @NonNull View streamPricePredictionCellDivider, @NonNull ConstraintLayout reShareMainLayout) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.brokerageLayout = brokerage;
    this.userAvtarLayout = cellUserAvatar;
    this.cellUserAvatarSpace = cellUserAvatarSpace;
    this.contentDivider = contentDivider;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.footerContainer = footerContainer;
    this.headerLayout = headerLayout;
    this.messageLayout = messageOnly;
    this.predictionLayout = predictionLayout;
    this.pricePredictionLayout = pricePredictionView;
    this.replyLayout = replyLayout;
    this.replyTitleText = replyTitleText;
    this.replySortBar = replyTitleView;
    this.anchorMessageTimestamp = anchorMessageTimestamp;
    this.announcementLayout = announcementLayout;
    this.messageContainer = messageContainer;
    this.pollLayout = pollLayout;
    this.streamPricePredictionCellDivider = streamPricePredictionCellDivider;
    this.reShareMainLayout = reShareMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPricePredictionCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // addView runs before bind, so if bind throws, the inflated root has already been added to
    // parent when the exception leaves this method.
    View root = inflater.inflate(R.layout.stream_price_prediction_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamPricePredictionCellLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookup order decides which id is reported: if both reply_title_text and announcement are
    // absent, the message names reply_title_text.
    missingId: {
      id = R.id.reply_title_text;
      AppCompatTextView replyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (replyTitleText == null) {
        break missingId;
      }

      id = R.id.announcement;
      View announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }
      // Each nested bind runs before the next outer lookup. A view missing inside the announcement
      // layout therefore throws from AnnouncementLayoutBinding.bind, and the outer ids after it
      // are never checked.
      AnnouncementLayoutBinding binding_announcement = AnnouncementLayoutBinding.bind(announcement);

      id = R.id.brokerage;
      View brokerage = ViewBindings.findChildViewById(rootView, id);
      if (brokerage == null) {
        break missingId;
      }
      BrokerageStructurableLayoutBinding binding_brokerage = BrokerageStructurableLayoutBinding.bind(brokerage);

      id = R.id.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      StreamCellFooterLayoutBinding binding_footerLayout = StreamCellFooterLayoutBinding.bind(footerLayout);

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      StreamCellHeaderBinding binding_headerLayout = StreamCellHeaderBinding.bind(headerLayout);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message_only;
      View messageOnly = ViewBindings.findChildViewById(rootView, id);
      if (messageOnly == null) {
        break missingId;
      }
      // StreamMessageOnlyBinding.bind casts the view it receives to ConstraintLayout. If
      // message_only is any other view class, a ClassCastException leaves this method.
      StreamMessageOnlyBinding binding_messageOnly = StreamMessageOnlyBinding.bind(messageOnly);

      id = R.id.footer_layout;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.prediction_layout;
      ConstraintLayout predictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (predictionLayout == null) {
        break missingId;
      }

      id = R.id.price_prediction_view;
      View pricePredictionView = ViewBindings.findChildViewById(rootView, id);
      if (pricePredictionView == null) {
        break missingId;
      }
      MessagePredictionLayoutBinding binding_pricePredictionView = MessagePredictionLayoutBinding.bind(pricePredictionView);

      id = R.id.reply_layout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // reply_titleView is mixed case, while reply_title_text and reply_layout use underscores;
      // all three are separate ids.
      id = R.id.reply_titleView;
      View replyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (replyTitleView == null) {
        break missingId;
      }
      ViewConversationReplySortBarBinding binding_replyTitleView = ViewConversationReplySortBarBinding.bind(replyTitleView);

      id = R.id.content_divider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.cell_user_avatar_space;
      View cellUserAvatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (cellUserAvatarSpace == null) {
        break missingId;
      }

      // cell_user_avatar_space, checked just above, is kept as a plain View, while
      // cell_user_avatar is wrapped in its own binding.
      id = R.id.cell_user_avatar;
      View cellUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cellUserAvatar == null) {
        break missingId;
      }
      StreamCellUserAvatarBinding binding_cellUserAvatar = StreamCellUserAvatarBinding.bind(cellUserAvatar);

      id = R.id.anchorMessageTimestamp;
      AppCompatTextView anchorMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (anchorMessageTimestamp == null) {
        break missingId;
      }

      id = R.id.announcementLayout;
      ConstraintLayout announcementLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLayout == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.pollLayout;
      ConstraintLayout pollLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollLayout == null) {
        break missingId;
      }

      id = R.id.streamPricePredictionCellDivider;
      View streamPricePredictionCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (streamPricePredictionCellDivider == null) {
        break missingId;
      }

      id = R.id.reShareMainLayout;
      ConstraintLayout reShareMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareMainLayout == null) {
        break missingId;
      }

      // Each typed lookup above is an implicit cast, so a view of an unexpected class at any id
      // fails with ClassCastException rather than with the missing-view error.
      return new StreamPricePredictionCellLayoutBinding((ConstraintLayout) rootView,
          binding_announcement, binding_brokerage, binding_cellUserAvatar, cellUserAvatarSpace,
          contentDivider, contentLayout, binding_footerLayout, footerContainer, binding_headerLayout,
          binding_messageOnly, predictionLayout, binding_pricePredictionView, replyLayout,
          replyTitleText, binding_replyTitleView, anchorMessageTimestamp, announcementLayout, messageContainer, pollLayout, streamPricePredictionCellDivider, reShareMainLayout);
    }
    // This line is reached only by a break from the block above; getResourceName renders the id
    // recorded at that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
