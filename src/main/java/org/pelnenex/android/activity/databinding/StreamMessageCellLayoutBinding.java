/*
 * Binds the stream message cell layout, whose root is a ConstraintLayout, to an object with one
 * final field per required view. inflate creates the view tree from
 * R.layout.stream_message_cell_layout, optionally attaches it, and hands it to bind. bind finds
 * twenty-two children by id in a fixed order and wraps each included sub-layout in its own binding
 * as soon as it is found. It throws a NullPointerException naming the first id not found. Nothing
 * is cached, so each bind call returns a new object.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Typed view references for a text-only stream message cell. It composes the headerLayout, footerLayout,
 * avatar and other include bindings, so binding this layout also checks every view those nested
 * binds require.
 */
public final class StreamMessageCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Wraps the view at R.id.announcement; announcementLayout below is a separate ConstraintLayout
   * looked up under its own id.
   */
  @NonNull
  public final AnnouncementLayoutBinding announcement;

  /**
   * From R.id.brokerageStructurable; the constructor parameter keeps that name.
   */
  @NonNull
  public final BrokerageStructurableLayoutBinding brokerageLayout;

  /**
   * Looked up under R.id.contentLayout8. The media cell's field of the same name comes from a
   * different id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StreamCellFooterLayoutBinding footerLayout;

  /**
   * Built from the view at R.id.header2.
   */
  @NonNull
  public final StreamCellHeaderBinding headerLayout;

  /**
   * From R.id.secondLayout2.
   */
  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Wraps the include found under R.id.message_only. In StreamMessageMediaCellLayoutBinding, the
   * field of this name is instead a plain ConstraintLayout from R.id.thirdLayout.
   */
  @NonNull
  public final StreamMessageOnlyBinding messageLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * From R.id.sort_bar; the constructor parameter is named sortBar.
   */
  @NonNull
  public final ViewConversationReplySortBarBinding replySortBar;

  /**
   * From R.id.separator3, while the media cell reads R.id.separator4.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final StreamCellUserAvatarBinding userAvatar;

  @NonNull
  public final AppCompatTextView anchorMessageTimestamp;

  @NonNull
  public final ConstraintLayout announcementLayout;

  @NonNull
  public final ConstraintLayout earningsSummaryLayout;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ConstraintLayout pollLayout;

  @NonNull
  public final View streamMessageCellDivider;

  @NonNull
  public final ConstraintLayout userAvtarLayout;

  @NonNull
  public final ConstraintLayout reShareMainLayout;

  /**
   * Takes twenty-three arguments matched to fields only by position, and twelve of them are
   * ConstraintLayout. A reordering in the bind return would compile and quietly store views in the
   * wrong fields, so this list and that call must change together.
   */
  private StreamMessageCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull AnnouncementLayoutBinding announcement,
      @NonNull BrokerageStructurableLayoutBinding brokerageStructurable,
      @NonNull ConstraintLayout contentLayout, @NonNull StreamCellFooterLayoutBinding footerLayout,
      @NonNull StreamCellHeaderBinding headerLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull StreamMessageOnlyBinding messageOnly, @NonNull ConstraintLayout thirdLayout,
      @NonNull ConstraintLayout fourthLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ViewConversationReplySortBarBinding sortBar, @NonNull View separator,
      @NonNull StreamCellUserAvatarBinding userAvatar, @NonNull AppCompatTextView anchorMessageTimestamp, @NonNull ConstraintLayout announcementLayout, @NonNull ConstraintLayout earningsSummaryLayout, @NonNull ConstraintLayout messageContainer, @NonNull ConstraintLayout pollLayout, @NonNull View streamMessageCellDivider, @NonNull ConstraintLayout userAvtarLayout, @NonNull ConstraintLayout reShareMainLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.announcement = announcement;
    this.brokerageLayout = brokerageStructurable;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.secondLayout = secondLayout;
    this.messageLayout = messageOnly;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.topLayout = topLayout;
    this.replySortBar = sortBar;
    this.separator = separator;
    this.userAvatar = userAvatar;
    this.anchorMessageTimestamp = anchorMessageTimestamp;
    this.announcementLayout = announcementLayout;
    this.earningsSummaryLayout = earningsSummaryLayout;
    this.messageContainer = messageContainer;
    this.pollLayout = pollLayout;
    this.streamMessageCellDivider = streamMessageCellDivider;
    this.userAvtarLayout = userAvtarLayout;
    this.reShareMainLayout = reShareMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the same order as the constructor parameters. Example: if R.id.footer is
   * present but the footer include lacks R.id.lottieView, StreamCellFooterLayoutBinding.bind
   * throws first and names lottieView, so header2 and every later id are never checked.
   */
  @NonNull
  public static StreamMessageCellLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.contentLayout8;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      View Footer = ViewBindings.findChildViewById(rootView, id);
      if (Footer == null) {
        break missingId;
      }
      // The footer bind casts Footer to ConstraintLayout, so the view at R.id.footer must be of
      // that type as well as holding the footer's required children.
      StreamCellFooterLayoutBinding binding_Footer = StreamCellFooterLayoutBinding.bind(Footer);

      id = R.id.header2;
      View Header = ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
        break missingId;
      }
      // The header bind checks seven ids inside Header before control returns here.
      StreamCellHeaderBinding binding_Header = StreamCellHeaderBinding.bind(Header);

      id = R.id.secondLayout2;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.message_only;
      View MessageOnly = ViewBindings.findChildViewById(rootView, id);
      if (MessageOnly == null) {
        break missingId;
      }
      StreamMessageOnlyBinding binding_MessageOnly = StreamMessageOnlyBinding.bind(MessageOnly);

      id = R.id.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.sort_bar;
      View ReplySortBar = ViewBindings.findChildViewById(rootView, id);
      if (ReplySortBar == null) {
        break missingId;
      }
      ViewConversationReplySortBarBinding binding_ReplySortBar = ViewConversationReplySortBarBinding.bind(ReplySortBar);

      id = R.id.separator3;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      View userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }
      // StreamCellUserAvatarBinding.bind checks four more ids inside this view before the
      // anchorMessageTimestamp lookup runs.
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

      id = R.id.earningsSummaryLayout;
      ConstraintLayout earningsSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (earningsSummaryLayout == null) {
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

      id = R.id.streamMessageCellDivider;
      View streamMessageCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (streamMessageCellDivider == null) {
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

      // Reached only when all twenty-two lookups and the nested binds succeeded; the root cast is
      // the last check.
      return new StreamMessageCellLayoutBinding((ConstraintLayout) rootView, textView,
          binding_Announcement, binding_BrokerageStructurable, contentLayout, binding_Footer,
          binding_Header, secondLayout, binding_MessageOnly, thirdLayout, fourthLayout, topLayout,
          binding_ReplySortBar, separator, binding_userAvatar, anchorMessageTimestamp, announcementLayout, earningsSummaryLayout, messageContainer, pollLayout, streamMessageCellDivider, userAvtarLayout, reShareMainLayout);
    }
    // Reached only by a break, with id still set to the failed lookup's id. The message therefore
    // names exactly one view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root, which bind needs,
   * rather than parent; a non-null parent still supplies layout params for it. When attachToParent
   * is true, parent must be non-null because addView is called on it. The result goes straight to
   * bind, so a layout missing any required id fails here.
   */
  @NonNull
  public static StreamMessageCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_message_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
