/*
 * Gives typed access to the views of the exoplayer_expanded_view layout. inflate builds the layout
 * through a LayoutInflater without attaching it, adds it to the parent when asked, and hands the
 * root to bind. bind looks up each required child by resource id in a fixed order and passes all
 * of them to the private constructor, which only stores them in public final fields. When a child
 * is absent, bind stops at the first one and throws a NullPointerException carrying that id's
 * resource name, so a caller gets either a complete binding or an exception.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents.EarningsCallStateAndListenersView;

/**
 * The constructor is private, so instances come only from bind or inflate. Each field is set once
 * there and never reassigned, and the object keeps no state besides these view references.
 */
public final class ExoplayerExpandedViewBinding implements ViewBinding {
   /**
    * Root of the layout, handed out by getRoot; bind stores the same ConstraintLayout here and in
    * playerLayout.
    */
   private final ConstraintLayout rootView;

   public final AppCompatImageButton primaryButton;

   public final AppCompatImageButton secondaryButton;

   public final AppCompatTextView titleText;

   public final AppCompatImageButton closeButton;

   public final AppCompatTextView timeText;

   public final AppCompatEditText commentEditText;

   public final AppCompatImageButton sendButton;

   public final AppCompatTextView usernameText;

   public final AppCompatTextView subtitleText;

   public final EarningsCallStateAndListenersView earningsCallView;

   /**
    * Not found by id: bind casts the root itself into this field, so it is the very object getRoot
    * returns and the one stored in rootView.
    */
   @NonNull
   public final ConstraintLayout playerLayout;

   @NonNull
   public final Guideline guidelineStart;

   /**
    * Filled from id endGuideline, while guidelineEnd comes from guidelineEnd2 and guidelineStart
    * from startGuideline; check the mapping in bind before renaming a field or a layout id.
    */
   @NonNull
   public final Guideline guidelineMiddle;

   @NonNull
   public final Guideline guidelineEnd;

   @NonNull
   public final ConstraintLayout controlsLayout;

   @NonNull
   public final AppCompatButton actionButton;

   @NonNull
   public final AppCompatTextView captionText;

   @NonNull
   public final FrameLayout frameLayout;

   /**
    * A ConstraintLayout helper that acts on the views it references; bind still requires it to
    * exist like any other child.
    */
   @NonNull
   public final Group contentGroup;

   @NonNull
   public final AppCompatTextView durationText;

   @NonNull
   public final ConstraintLayout overlayLayout;

   @NonNull
   public final SeekBar seekBar;

   @NonNull
   public final AppCompatImageButton playButton;

   @NonNull
   public final AppCompatImageButton pauseButton;

   @NonNull
   public final SimpleDraweeView thumbnailImage;

   @NonNull
   public final AppCompatImageButton fullscreenButton;

   /**
    * Bound to the view whose id is title.
    */
   @NonNull
   public final AppCompatTextView statusText;

   @NonNull
  public final FrameLayout containerLayout;

   @NonNull
   public final AppCompatTextView countdownTV;

  /**
   * Only stores references. The parameter order must match the call at the end of bind: many
   * parameters share a type such as AppCompatImageButton or AppCompatTextView, so a swap would
   * still compile but wire the wrong view into a field.
   */
  private ExoplayerExpandedViewBinding(ConstraintLayout rootView, AppCompatImageButton primaryButton,
      AppCompatImageButton secondaryButton, AppCompatTextView titleText,
      AppCompatImageButton closeButton, AppCompatTextView timeText, AppCompatEditText commentEditText,
      AppCompatImageButton sendButton, AppCompatTextView usernameText,
      AppCompatTextView subtitleText, EarningsCallStateAndListenersView earningsCallView,
      @NonNull ConstraintLayout playerLayout,
      @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineEnd,
      @NonNull ConstraintLayout controlsLayout, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView captionText,
      @NonNull FrameLayout frameLayout, @NonNull Group contentGroup,
      @NonNull AppCompatTextView durationText,
      @NonNull ConstraintLayout overlayLayout, @NonNull SeekBar seekBar,
      @NonNull AppCompatImageButton playButton, @NonNull AppCompatImageButton pauseButton,
      @NonNull SimpleDraweeView thumbnailImage, @NonNull AppCompatImageButton fullscreenButton,
      @NonNull AppCompatTextView statusText,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatTextView countdownTV) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.timeText = timeText;
    this.commentEditText = commentEditText;
    this.sendButton = sendButton;
    this.usernameText = usernameText;
    this.subtitleText = subtitleText;
    this.earningsCallView = earningsCallView;
    this.playerLayout = playerLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.controlsLayout = controlsLayout;
    this.actionButton = actionButton;
    this.captionText = captionText;
    this.frameLayout = frameLayout;
    this.contentGroup = contentGroup;
    this.durationText = durationText;
    this.overlayLayout = overlayLayout;
    this.seekBar = seekBar;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.thumbnailImage = thumbnailImage;
    this.fullscreenButton = fullscreenButton;
    this.statusText = statusText;
    this.containerLayout = containerLayout;
    this.countdownTV = countdownTV;
  }

   /**
    * Returns the root ConstraintLayout, the same view given to bind or created by inflate.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
    return rootView;
  }

   /**
    * Checks every required child under rootView and builds the binding. rootView must be a
    * ConstraintLayout, or the casts below throw ClassCastException. A child found under the right
    * id but of another class also fails with ClassCastException at its assignment, not with the
    * missing-view error. Example: if the first four views exist but timeText does not, the block
    * exits with id equal to R.id.timeText and the thrown message ends with that id's resource
    * name.
    */
   @NonNull
   public static ExoplayerExpandedViewBinding bind(@NonNull View rootView) {
    // The block is left on the first missing child view; id then holds that view's id.
    int id;
    // Each failed lookup breaks out of this block to the throw that follows it; the return at the
    // end of the block is the only normal way out. Setting id before each lookup is what lets the
    // message name the view that failed.
    missingId: {
    id = R.id.primaryButton;
    AppCompatImageButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
    if (primaryButton == null) {
      break missingId;
    }

    id = R.id.secondaryButton;
    AppCompatImageButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
    if (secondaryButton == null) {
      break missingId;
    }

    id = R.id.titleText5;
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText5);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.close_button;
    AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      break missingId;
    }

    id = R.id.timeText;
    AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
    if (timeText == null) {
      break missingId;
    }

    id = R.id.commentEditText;
    AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, R.id.commentEditText);
    if (commentEditText == null) {
      break missingId;
    }

    id = R.id.sendButton;
    AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, R.id.sendButton);
    if (sendButton == null) {
      break missingId;
    }

    id = R.id.username_text2;
    AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, R.id.username_text2);
    if (usernameText == null) {
      break missingId;
    }

    id = R.id.subtitleText4;
    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText4);
    if (subtitleText == null) {
      break missingId;
    }

    id = R.id.earningsCallView;
    EarningsCallStateAndListenersView earningsCallView = ViewBindings.findChildViewById(rootView, R.id.earningsCallView);
    if (earningsCallView == null) {
      break missingId;
    }

    // The root serves as playerLayout, so no id check is needed here.
    ConstraintLayout playerLayout = (ConstraintLayout) rootView;

    // The three Guideline lookups are required like the visible views, so a layout that drops any
    // guideline makes bind throw.
    id = R.id.startGuideline;
    Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.startGuideline);
    if (guidelineStart == null) {
      break missingId;
    }

    id = R.id.endGuideline;
    Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, R.id.endGuideline);
    if (guidelineMiddle == null) {
      break missingId;
    }

    id = R.id.guidelineEnd2;
    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd2);
    if (guidelineEnd == null) {
      break missingId;
    }

    id = R.id.controls_layout;
    ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, R.id.controls_layout);
    if (controlsLayout == null) {
      break missingId;
    }

    id = R.id.actionButton5;
    AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton5);
    if (actionButton == null) {
      break missingId;
    }

    id = R.id.captionText;
    AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
    if (captionText == null) {
      break missingId;
    }

    id = R.id.frameLayout;
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
    if (frameLayout == null) {
      break missingId;
    }

    id = R.id.contentGroup;
    Group contentGroup = ViewBindings.findChildViewById(rootView, R.id.contentGroup);
    if (contentGroup == null) {
      break missingId;
    }

    id = R.id.duration_text2;
    AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, R.id.duration_text2);
    if (durationText == null) {
      break missingId;
    }

    id = R.id.overlay_layout;
    ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, R.id.overlay_layout);
    if (overlayLayout == null) {
      break missingId;
    }

    id = R.id.seekBar;
    SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
    if (seekBar == null) {
      break missingId;
    }

    id = R.id.playButton;
    AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, R.id.playButton);
    if (playButton == null) {
      break missingId;
    }

    id = R.id.pauseButton;
    AppCompatImageButton pauseButton = ViewBindings.findChildViewById(rootView, R.id.pauseButton);
    if (pauseButton == null) {
      break missingId;
    }

    id = R.id.thumbnailImage3;
    SimpleDraweeView thumbnailImage = ViewBindings.findChildViewById(rootView, R.id.thumbnailImage3);
    if (thumbnailImage == null) {
      break missingId;
    }

    id = R.id.fullscreenButton;
    AppCompatImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, R.id.fullscreenButton);
    if (fullscreenButton == null) {
      break missingId;
    }

    id = R.id.title;
    AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, R.id.title);
    if (statusText == null) {
      break missingId;
    }

    id = R.id.containerLayout2;
    FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout2);
    if (containerLayout == null) {
      break missingId;
    }

    id = R.id.countdownTV;
    // Passes id, which was set to R.id.countdownTV on the line above, so this looks up the same
    // view as a call naming the constant.
    AppCompatTextView countdownTV = ViewBindings.findChildViewById(rootView, id);
    if (countdownTV == null) {
      break missingId;
    }

    // The cast root goes in as rootView, and playerLayout, the same object, goes into its own
    // slot.
    return new ExoplayerExpandedViewBinding((ConstraintLayout) rootView,
        primaryButton, secondaryButton, titleText, closeButton, timeText, commentEditText,
        sendButton, usernameText, subtitleText, earningsCallView, playerLayout, guidelineStart,
        guidelineMiddle, guidelineEnd, controlsLayout, actionButton, captionText, frameLayout,
        contentGroup, durationText, overlayLayout, seekBar, playButton, pauseButton, thumbnailImage,
        fullscreenButton, statusText, containerLayout, countdownTV);
  }
  // Reached only through a break. getResourceName turns the numeric id into its package:type/entry
  // name, so the message names a layout id rather than a bare number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   /**
    * Inflates with attachToRoot false, so parent only supplies layout parameters. The root is then
    * added to parent by hand when attachToParent is true, which requires a non-null parent. Either
    * way the result goes through bind, so a layout missing a child fails here.
    */
   @NonNull
   public static ExoplayerExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exoplayer_expanded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
