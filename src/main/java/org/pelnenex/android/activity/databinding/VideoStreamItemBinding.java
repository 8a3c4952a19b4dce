/*
 * Binds the video_stream_item layout, a cell with a ConstraintLayout root that combines header,
 * body, detail, quote, media, actions, options and player sections. inflate builds the tree from
 * the resource and calls bind. bind resolves twenty-three views by id in a fixed order. Seven of
 * them (announcement, brokerage, footer, header, message-only, sort bar and avatar) are wrapped in
 * their own binding classes through those classes' bind methods. The first missing view, at this
 * level or inside a nested binding, ends binding with a NullPointerException naming its id, and no
 * partial holder is ever returned.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class VideoStreamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncementLayoutBinding announcementLayout;

  @NonNull
  public final BrokerageStructurableLayoutBinding brokerageLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final StreamCellFooterLayoutBinding footerLayout;

  @NonNull
  public final StreamCellHeaderBinding headerLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final StreamMessageOnlyBinding messageOnlyLayout;

  @NonNull
  public final ConstraintLayout quoteLayout;

  /**
   * Looked up under R.id.stream_divider. It is a separate view from bottomDivider and separator.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final ConstraintLayout mediaLayout;

  /**
   * Sort-bar binding whose container field is the same object as its own root.
   */
  @NonNull
  public final ViewConversationReplySortBarBinding sortBar;

  @NonNull
  public final View separator;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final StreamCellUserAvatarBinding avatarLayout;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final PlayerView player;

  /**
   * Private, so each instance comes from bind after all twenty-three lookups have succeeded. bind
   * passes arguments by position, and many share types such as ConstraintLayout or View, so a
   * misordered argument would still compile.
   */
  private VideoStreamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementLayoutBinding announcementLayout,
      @NonNull BrokerageStructurableLayoutBinding brokerageLayout,
      @NonNull AppCompatTextView headerText, @NonNull ConstraintLayout bodyLayout,
      @NonNull StreamCellFooterLayoutBinding footerLayout,
      @NonNull StreamCellHeaderBinding headerLayout, @NonNull ConstraintLayout detailLayout,
      @NonNull StreamMessageOnlyBinding messageOnlyLayout, @NonNull ConstraintLayout quoteLayout,
      @NonNull View divider, @NonNull ConstraintLayout actionsLayout,
      @NonNull ConstraintLayout mediaLayout, @NonNull ViewConversationReplySortBarBinding sortBar,
      @NonNull View separator, @NonNull SimpleDraweeView avatarImage,
      @NonNull AppCompatTextView nameText, @NonNull StreamCellUserAvatarBinding avatarLayout,
      @NonNull AppCompatImageButton menuButton, @NonNull ConstraintLayout optionsLayout,
      @NonNull View bottomDivider, @NonNull ConstraintLayout playerLayout,
      @NonNull ConstraintLayout controlsLayout, @NonNull PlayerView player) {
    this.rootView = rootView;
    this.announcementLayout = announcementLayout;
    this.brokerageLayout = brokerageLayout;
    this.headerText = headerText;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.detailLayout = detailLayout;
    this.messageOnlyLayout = messageOnlyLayout;
    this.quoteLayout = quoteLayout;
    this.divider = divider;
    this.actionsLayout = actionsLayout;
    this.mediaLayout = mediaLayout;
    this.sortBar = sortBar;
    this.separator = separator;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.avatarLayout = avatarLayout;
    this.menuButton = menuButton;
    this.optionsLayout = optionsLayout;
    this.bottomDivider = bottomDivider;
    this.playerLayout = playerLayout;
    this.controlsLayout = controlsLayout;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_stream_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups here, not the field order, decides which id is reported. header_text is
    // tried first, so a layout missing both header_text and player reports header_text.
    missingId: {
      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.announcement_layout;
      View announcementLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLayout == null) {
        break missingId;
      }
      // AnnouncementLayoutBinding.bind runs its own lookups inside the found view. It may throw
      // before the outer checks continue, and then the message carries the inner id.
      AnnouncementLayoutBinding binding_announcementLayout = AnnouncementLayoutBinding.bind(announcementLayout);

      id = R.id.brokerage_layout;
      View brokerageLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerageLayout == null) {
        break missingId;
      }
      BrokerageStructurableLayoutBinding binding_brokerageLayout = BrokerageStructurableLayoutBinding.bind(brokerageLayout);

      id = R.id.body_layout;
      // Typed lookups like this one cast the found view to the target type. A view with the right
      // id but a different class throws ClassCastException instead of reaching the break.
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      StreamCellFooterLayoutBinding binding_footerLayout = StreamCellFooterLayoutBinding.bind(footerLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      StreamCellHeaderBinding binding_headerLayout = StreamCellHeaderBinding.bind(headerLayout);

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.message_only_layout;
      View messageOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageOnlyLayout == null) {
        break missingId;
      }
      StreamMessageOnlyBinding binding_messageOnlyLayout = StreamMessageOnlyBinding.bind(messageOnlyLayout);

      id = R.id.quote_layout;
      ConstraintLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.stream_divider;
      // The id stream_divider feeds the divider field.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.media_layout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.sort_bar;
      View sortBar = ViewBindings.findChildViewById(rootView, id);
      if (sortBar == null) {
        break missingId;
      }
      // The sort bar's bind takes this view as its own root and casts it to ConstraintLayout.
      ViewConversationReplySortBarBinding binding_sortBar = ViewConversationReplySortBarBinding.bind(sortBar);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stream_avatar_image;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.stream_name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      View avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }
      // The avatar binding is built from avatar_layout, a different view from the
      // stream_avatar_image found just above.
      StreamCellUserAvatarBinding binding_avatarLayout = StreamCellUserAvatarBinding.bind(avatarLayout);

      id = R.id.menu_button;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.options_layout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.player_layout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Every argument is non-null here, because each null path has already left the block. The
      // root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new VideoStreamItemBinding((ConstraintLayout) rootView, binding_announcementLayout,
          binding_brokerageLayout, headerText, bodyLayout, binding_footerLayout,
          binding_headerLayout, detailLayout, binding_messageOnlyLayout, quoteLayout, divider,
          actionsLayout, mediaLayout, binding_sortBar, separator, avatarImage, nameText,
          binding_avatarLayout, menuButton, optionsLayout, bottomDivider, playerLayout,
          controlsLayout, player);
    }
    // Only reached by break. id still holds the last id tried, which is the missing one, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
