/*
 * Binds the stream_price_prediction_media_cell_layout tree. It carries most of the same header,
 * avatar, message, prediction, brokerage, announcement, reply, poll and footer pieces as
 * StreamPricePredictionCellLayoutBinding, plus a single-media block, a mix_media_layout container
 * and a RecyclerView. inflate creates the tree and passes it to bind. bind resolves twenty-three
 * children in a fixed order, builds each of the nine nested bindings as soon as its view is found,
 * and throws a NullPointerException naming the first absent id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class StreamPricePredictionMediaCellLayoutBinding implements ViewBinding {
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

  /**
   * Filled from R.id.divider_view. Unlike StreamPricePredictionCellLayoutBinding, this layout has
   * no cell_user_avatar_space or content_divider lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding from R.id.footerLayout. footerContainer comes from the separate
   * R.id.footer_layout, so the two ids must stay distinct.
   */
  @NonNull
  public final StreamCellFooterLayoutBinding footerLayout;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final StreamCellHeaderBinding headerLayout;

  @NonNull
  public final StreamMessageOnlyBinding messageLayout;

  /**
   * A raw ConstraintLayout from R.id.mix_media_layout, separate from the multimedia binding below.
   */
  @NonNull
  public final ConstraintLayout mixMediaLayout;

  /**
   * Built from R.id.multimedia_view through StreamMultimediaBinding.bind, whose container field is
   * that same included view.
   */
  @NonNull
  public final StreamMultimediaBinding mediaLayout;

  @NonNull
  public final ConstraintLayout predictionLayout;

  /**
   * Built from R.id.price_prediction_view; predictionLayout above comes from prediction_layout.
   */
  @NonNull
  public final MessagePredictionLayoutBinding pricePredictionLayout;

  @NonNull
  public final ConstraintLayout replyLayout;

  /**
   * Filled from R.id.reply_recycler_view despite the field name; the constructor parameter is
   * still called replyRecyclerView.
   */
  @NonNull
  public final RecyclerView streamMultipleMediaRecyclerView;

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
  public final View streamPricePredictionMediaCellDivider;

  @NonNull
  public final ConstraintLayout reShareMainLayout;

  /**
   * Several parameters share a type, such as ConstraintLayout or View. Swapping two of them in the
   * call from bind would compile but would bind the wrong views, so that argument list must keep
   * this order.
   */
  private StreamPricePredictionMediaCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementLayoutBinding announcement,
      @NonNull BrokerageStructurableLayoutBinding brokerage,
      @NonNull StreamCellUserAvatarBinding cellUserAvatar, @NonNull View dividerView,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellFooterLayoutBinding footerLayout,
      @NonNull ConstraintLayout footerContainer, @NonNull StreamCellHeaderBinding headerLayout,
      @NonNull StreamMessageOnlyBinding messageOnly,
      @NonNull ConstraintLayout mixMediaLayout,
      @NonNull StreamMultimediaBinding multimediaView,
      @NonNull ConstraintLayout predictionLayout,
      @NonNull MessagePredictionLayoutBinding pricePredictionView,
      @NonNull ConstraintLayout replyLayout, @NonNull RecyclerView replyRecyclerView,
      @NonNull AppCompatTextView replyTitleText,
      @NonNull ViewConversationReplySortBarBinding replyTitleView, @NonNull AppCompatTextView anchorMessageTimestamp, @NonNull ConstraintLayout announcementLayout, @NonNull ConstraintLayout messageContainer, @NonNull ConstraintLayout pollLayout, @NonNull View streamPricePredictionMediaCellDivider, @NonNull ConstraintLayout reShareMainLayout) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.brokerageLayout = brokerage;
    this.userAvtarLayout = cellUserAvatar;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.footerContainer = footerContainer;
    this.headerLayout = headerLayout;
    this.messageLayout = messageOnly;
    this.mixMediaLayout = mixMediaLayout;
    this.mediaLayout = multimediaView;
    this.predictionLayout = predictionLayout;
    this.pricePredictionLayout = pricePredictionView;
    this.replyLayout = replyLayout;
    this.streamMultipleMediaRecyclerView = replyRecyclerView;
    this.replyTitleText = replyTitleText;
    this.replySortBar = replyTitleView;
    this.anchorMessageTimestamp = anchorMessageTimestamp;
    this.announcementLayout = announcementLayout;
    this.messageContainer = messageContainer;
    this.pollLayout = pollLayout;
    this.streamPricePredictionMediaCellDivider = streamPricePredictionMediaCellDivider;
    this.reShareMainLayout = reShareMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPricePredictionMediaCellLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // addView runs before bind, so if bind throws, the inflated root is already inside parent when
    // the exception propagates.
    View root = inflater.inflate(R.layout.stream_price_prediction_media_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamPricePredictionMediaCellLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookup order decides which id is reported: if both multimedia_view and content_layout are
    // absent, the error names multimedia_view, because it is checked first.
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

      id = R.id.multimedia_view;
      View multimediaView = ViewBindings.findChildViewById(rootView, id);
      if (multimediaView == null) {
        break missingId;
      }
      // StreamMultimediaBinding.bind checks nine more ids inside the included view and casts that
      // view to ConstraintLayout. Failures there come from that call, not from this method's error
      // path.
      StreamMultimediaBinding binding_multimediaView = StreamMultimediaBinding.bind(multimediaView);

      id = R.id.mix_media_layout;
      ConstraintLayout mixMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mixMediaLayout == null) {
        break missingId;
      }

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
      // StreamMessageOnlyBinding.bind casts its root to ConstraintLayout, so the message_only view
      // must be one or a ClassCastException leaves here.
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

      // reply_titleView, reply_title_text and reply_layout are three separate ids despite their
      // similar names.
      id = R.id.reply_titleView;
      View replyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (replyTitleView == null) {
        break missingId;
      }
      ViewConversationReplySortBarBinding binding_replyTitleView = ViewConversationReplySortBarBinding.bind(replyTitleView);

      id = R.id.reply_recycler_view;
      // Typed lookups cast implicitly, so a view of another class at reply_recycler_view fails
      // with ClassCastException, not with the missing-view error.
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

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

      // Each cell layout names its own divider with its own id; this one is not the
      // streamPricePredictionCellDivider id of the other cell.
      id = R.id.streamPricePredictionMediaCellDivider;
      View streamPricePredictionMediaCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (streamPricePredictionMediaCellDivider == null) {
        break missingId;
      }

      id = R.id.reShareMainLayout;
      ConstraintLayout reShareMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareMainLayout == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout passes every check and then throws ClassCastException.
      return new StreamPricePredictionMediaCellLayoutBinding((ConstraintLayout) rootView,
          binding_announcement, binding_brokerage, binding_cellUserAvatar, dividerView,
          contentLayout, binding_footerLayout, footerContainer, binding_headerLayout, binding_messageOnly,
          mixMediaLayout, binding_multimediaView, predictionLayout, binding_pricePredictionView,
          replyLayout, replyRecyclerView, replyTitleText, binding_replyTitleView, anchorMessageTimestamp, announcementLayout, messageContainer, pollLayout, streamPricePredictionMediaCellDivider, reShareMainLayout);
    }
    // This line is reached only by a break; id holds the lookup that failed, and getResourceName
    // renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
