/*
 * Holds typed references to the six views of the poll_voted_item layout, which sit beneath a
 * FrameLayout root. inflate builds the view tree, adds it to parent if asked, and hands the root
 * to bind. bind looks up each view by id in a fixed order and either builds the binding or throws
 * on the first id it cannot find. Every reference is final, so a binding stays tied to the one
 * tree it was made from.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class PollVotedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * bind looks this up under id view, not under a name matching the field.
   */
  @NonNull
  public final View divider;

  /**
   * Found under id voteIcon; winningMedal below is found under id voteImg, so these field names
   * and ids differ.
   */
  @NonNull
  public final SimpleDraweeView voterImage;

  @NonNull
  public final AppCompatImageView winningMedal;

  private PollVotedItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull View divider, @NonNull SimpleDraweeView voterImage,
      @NonNull AppCompatImageView winningMedal) {
    this.rootView = rootView;
    this.layout = layout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
    this.voterImage = voterImage;
    this.winningMedal = winningMedal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollVotedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters and the call returns
    // the inflated root rather than parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.poll_voted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollVotedItemBinding bind(@NonNull View rootView) {
    // id always holds the lookup being tried, so after a break it names the first one not found;
    // for example, if subtitleText and voteImg are both absent, the layout check passes and the
    // message names subtitleText.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.voteIcon;
      SimpleDraweeView voterImage = ViewBindings.findChildViewById(rootView, id);
      if (voterImage == null) {
        break missingId;
      }

      id = R.id.voteImg;
      AppCompatImageView winningMedal = ViewBindings.findChildViewById(rootView, id);
      if (winningMedal == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, which can happen
      // when bind is called directly on some other view.
      return new PollVotedItemBinding((FrameLayout) rootView, layout, subtitleText, titleText, divider,
          voterImage, winningMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
