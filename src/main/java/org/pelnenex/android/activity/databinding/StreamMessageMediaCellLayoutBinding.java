/*
 * Binds the stream message media cell layout. It uses the same header, footer, avatar, message,
 * announcement, brokerage and reply sort bar bindings as the text cell, plus a
 * StreamMultimediaBinding include and a RecyclerView. inflate creates the tree from
 * R.layout.stream_message_media_cell_layout and passes it to bind. bind finds twenty-four children
 * by id in a fixed order and builds each nested binding as its view is found. It throws a
 * NullPointerException naming the first id missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class StreamMessageMediaCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AnnouncementLayoutBinding announcement;

  @NonNull
  public final BrokerageStructurableLayoutBinding brokerageLayout;

  @NonNull
  public final StreamCellFooterLayoutBinding footerLayout;

  @NonNull
  public final StreamCellHeaderBinding headerLayout;

  @NonNull
  public final StreamMultimediaBinding multimedia;

  /**
   * A ConstraintLayout found under R.id.multimediaLayout, a different view from the include under
   * R.id.multimedia.
   */
  @NonNull
  public final ConstraintLayout multimediaLayout;

  /**
   * Read from R.id.secondLayout2, which the text cell stores as secondLayout. The text cell's
   * contentLayout comes from R.id.contentLayout8, an id this layout never looks up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamMessageOnlyBinding messageOnly;

  /**
   * A ConstraintLayout from R.id.thirdLayout. In the text cell, a field of this name holds the
   * message_only binding, which this class stores as messageOnly.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  /**
   * From R.id.fourthLayout.
   */
  @NonNull
  public final ConstraintLayout secondContentLayout;

  /**
   * From R.id.topLayout.
   */
  @NonNull
  public final ConstraintLayout thirdContentLayout;

  @NonNull
  public final ViewConversationReplySortBarBinding replySortBar;

  /**
   * From R.id.separator4.
   */
  @NonNull
  public final View separator;

  /**
   * From R.id.recyclerView8; the constructor parameter is named recyclerView.
   */
  @NonNull
  public final RecyclerView streamMultipleMediaRecyclerView;

  @NonNull
  public final StreamCellUserAvatarBinding userAvatar;

  @NonNull
  public final AppCompatTextView anchorMessageTimestamp;

  @NonNull
  public final ConstraintLayout announcementLayout;

  /**
   * From R.id.mediaLayout; the text cell has earningsSummaryLayout in this position of its
   * constructor instead.
   */
  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ConstraintLayout pollLayout;

  @NonNull
  public final View streamMessageMediaCellDivider;

  @NonNull
  public final ConstraintLayout userAvtarLayout;

  @NonNull
  public final ConstraintLayout reShareMainLayout;

  /**
   * Takes twenty-five positional parameters, twelve of them ConstraintLayout, bound to fields only
   * by order. The argument list in bind must follow this order exactly, or views land in the wrong
   * fields without any compile error.
   */
  private StreamMessageMediaCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull AnnouncementLayoutBinding announcement,
      @NonNull BrokerageStructurableLayoutBinding brokerageStructurable,
      @NonNull StreamCellFooterLayoutBinding footerLayout, @NonNull StreamCellHeaderBinding headerLayout,
      @NonNull StreamMultimediaBinding multimedia, @NonNull ConstraintLayout multimediaLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamMessageOnlyBinding messageOnly,
      @NonNull ConstraintLayout messageLayout, @NonNull ConstraintLayout secondContentLayout,
      @NonNull ConstraintLayout thirdContentLayout,
      @NonNull ViewConversationReplySortBarBinding sortBar, @NonNull View separator,
      @NonNull RecyclerView recyclerView, @NonNull StreamCellUserAvatarBinding userAvatar, @NonNull AppCompatTextView anchorMessageTimestamp, @NonNull ConstraintLayout announcementLayout, @NonNull ConstraintLayout mediaLayout, @NonNull ConstraintLayout messageContainer, @NonNull ConstraintLayout pollLayout, @NonNull View streamMessageMediaCellDivider, @NonNull ConstraintLayout userAvtarLayout, @NonNull ConstraintLayout reShareMainLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.announcement = announcement;
    this.brokerageLayout = brokerageStructurable;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.multimedia = multimedia;
    this.multimediaLayout = multimediaLayout;
    this.contentLayout = contentLayout;
    this.messageOnly = messageOnly;
    this.messageLayout = messageLayout;
    this.secondContentLayout = secondContentLayout;
    this.thirdContentLayout = thirdContentLayout;
    this.replySortBar = sortBar;
    this.separator = separator;
    this.streamMultipleMediaRecyclerView = recyclerView;
    this.userAvatar = userAvatar;
    this.anchorMessageTimestamp = anchorMessageTimestamp;
    this.announcementLayout = announcementLayout;
    this.mediaLayout = mediaLayout;
    this.messageContainer = messageContainer;
    this.pollLayout = pollLayout;
    this.streamMessageMediaCellDivider = streamMessageMediaCellDivider;
    this.userAvtarLayout = userAvtarLayout;
    this.reShareMainLayout = reShareMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same labeled-block scheme as the text cell: id is set before each lookup, and a null
   * result breaks out to the code that names it. Example: if R.id.message_only is absent, the
   * footer, header and multimedia nested binds have already run and passed, and the message names
   * message_only.
   */
  @NonNull
  public static StreamMessageMediaCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.announcement;
      View Announcement = ViewBindings.findChildViewById(rootView, id);
      if (Announcement == null) {
        break missingId;
      }
      AnnouncementLayoutBinding binding_Announcement = AnnouncementLayoutBinding.bind(Announcement);

      id = R.id.brokerageStructurable;
      View BrokerageStructurable = ViewBindings.findChildViewById(rootView, id);
      if (BrokerageStructurable == null) {
        break missingId;
      }
      BrokerageStructurableLayoutBinding binding_BrokerageStructurable = BrokerageStructurableLayoutBinding.bind(BrokerageStructurable);

      id = R.id.footer;
      View Footer = ViewBindings.findChildViewById(rootView, id);
      if (Footer == null) {
        break missingId;
      }
      // The footerLayout, headerLayout and avatar binds each cast their own root to ConstraintLayout, so those
      // included views must be ConstraintLayouts.
      StreamCellFooterLayoutBinding binding_Footer = StreamCellFooterLayoutBinding.bind(Footer);

      id = R.id.header2;
      View Header = ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
        break missingId;
      }
      StreamCellHeaderBinding binding_Header = StreamCellHeaderBinding.bind(Header);

      id = R.id.multimedia;
      View Multimedia = ViewBindings.findChildViewById(rootView, id);
      if (Multimedia == null) {
        break missingId;
      }
      // StreamMultimediaBinding.bind runs before multimediaLayout is looked up, so any exception
      // it throws surfaces before that id is checked.
      StreamMultimediaBinding binding_Multimedia = StreamMultimediaBinding.bind(Multimedia);

      id = R.id.multimediaLayout;
      ConstraintLayout multimediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (multimediaLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message_only;
      View MessageOnly = ViewBindings.findChildViewById(rootView, id);
      if (MessageOnly == null) {
        break missingId;
      }
      StreamMessageOnlyBinding binding_MessageOnly = StreamMessageOnlyBinding.bind(MessageOnly);

      id = R.id.thirdLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      ConstraintLayout secondContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondContentLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout thirdContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdContentLayout == null) {
        break missingId;
      }

      id = R.id.sort_bar;
      View ReplySortBar = ViewBindings.findChildViewById(rootView, id);
      if (ReplySortBar == null) {
        break missingId;
      }
      ViewConversationReplySortBarBinding binding_ReplySortBar = ViewConversationReplySortBarBinding.bind(ReplySortBar);

      id = R.id.separator4;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.recyclerView8;
      // findChildViewById is generic, so its result is cast at this assignment. A view under
      // R.id.recyclerView8 that is not a RecyclerView fails here with ClassCastException rather
      // than with the missing-view message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      View userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }
      // The avatar bind checks its own four ids and casts its root before anchorMessageTimestamp
      // is looked up.
      StreamCellUserAvatarBinding binding_userAvatar = StreamCellUserAvatarBinding.bind(userAvatar);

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

      id = R.id.mediaLayout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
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

      id = R.id.streamMessageMediaCellDivider;
      View streamMessageMediaCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (streamMessageMediaCellDivider == null) {
        break missingId;
      }

      id = R.id.userAvtarLayout;
      ConstraintLayout userAvtarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAvtarLayout == null) {
        break missingId;
      }

      id = R.id.reShareMainLayout;
      ConstraintLayout reShareMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (reShareMainLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor order: contentLayout, messageLayout,
      // secondContentLayout and thirdContentLayout come from secondLayout2, thirdLayout,
      // fourthLayout and topLayout, and recyclerView fills streamMultipleMediaRecyclerView.
      return new StreamMessageMediaCellLayoutBinding((ConstraintLayout) rootView, textView,
          binding_Announcement, binding_BrokerageStructurable, binding_Footer, binding_Header,
          binding_Multimedia, multimediaLayout, contentLayout, binding_MessageOnly, messageLayout,
          secondContentLayout, thirdContentLayout, binding_ReplySortBar, separator, recyclerView,
          binding_userAvatar, anchorMessageTimestamp, announcementLayout, mediaLayout, messageContainer, pollLayout, streamMessageMediaCellDivider, userAvtarLayout, reShareMainLayout);
    }
    // Only a break leads here, so id is one of the twenty-four ids tried above, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passing false to inflate makes it return the new layout root for bind. Attaching happens
   * separately through addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static StreamMessageMediaCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_message_media_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
