/*
 * Gives typed access to the views of the youtube_event_live_cta layout, whose root is a
 * ConstraintLayout. Instances come from inflate, which inflates the layout and delegates to bind,
 * or from bind on an already inflated view. bind finds nine required children by ID, among them a
 * SimpleDraweeView thumbnail and an EarningsCallStateAndListenersView, and constructs the binding
 * only if every one is present. A missing child stops the search and raises a NullPointerException
 * naming its ID. Several fields are looked up by IDs that differ from their names, which matters
 * when renaming views in the layout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents.EarningsCallStateAndListenersView;

/**
 * A view binding class for the youtube_event_live_cta view.
 */
public final class YoutubeEventLiveCtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatTextView dot;

  @NonNull
  public final EarningsCallStateAndListenersView earningsCallStateAndListenersView;

  /**
   * Looked up by R.id.header, not by an ID matching the field name.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Looked up by R.id.headerTV; the upcoming variant's field of the same name uses R.id.headerText
   * instead.
   */
  @NonNull
  public final AppCompatTextView headerTextView;

  /**
   * Looked up by R.id.sentimentTV.
   */
  @NonNull
  public final AppCompatTextView sentimentTextView;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * A Fresco SimpleDraweeView, so its image is supplied through Fresco, for example by URI.
   */
  @NonNull
  public final SimpleDraweeView youTubeThumbnail;

  @NonNull
  public final AppCompatTextView youTubeTitle;

  /**
   * Private, so every instance comes from bind with all nine views already found.
   */
  private YoutubeEventLiveCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull AppCompatTextView dot,
      @NonNull EarningsCallStateAndListenersView earningsCallStateAndListenersView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatTextView headerTextView,
      @NonNull AppCompatTextView sentimentTextView, @NonNull AppCompatImageView shareImage,
      @NonNull SimpleDraweeView youTubeThumbnail, @NonNull AppCompatTextView youTubeTitle) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.dot = dot;
    this.earningsCallStateAndListenersView = earningsCallStateAndListenersView;
    this.headerLayout = headerLayout;
    this.headerTextView = headerTextView;
    this.sentimentTextView = sentimentTextView;
    this.shareImage = shareImage;
    this.youTubeThumbnail = youTubeThumbnail;
    this.youTubeTitle = youTubeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeEventLiveCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, with layout params from
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.youtube_event_live_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeEventLiveCtaBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing ID after a break.
    int id;
    // Any null lookup breaks to the throw below, and the checks run in order. If both dot and
    // youTubeTitle were missing, only dot would be named.
    missingId: {
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.dot;
      AppCompatTextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.earningsCallStateAndListenersView;
      // The generic result is cast on assignment, so a view of another class under this ID fails
      // with ClassCastException rather than the missing-view exception.
      EarningsCallStateAndListenersView earningsCallStateAndListenersView = ViewBindings.findChildViewById(rootView, id);
      if (earningsCallStateAndListenersView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTV;
      AppCompatTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.sentimentTV;
      AppCompatTextView sentimentTextView = ViewBindings.findChildViewById(rootView, id);
      if (sentimentTextView == null) {
        break missingId;
      }

      id = R.id.shareImage;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail;
      SimpleDraweeView youTubeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail == null) {
        break missingId;
      }

      id = R.id.youTubeTitle;
      AppCompatTextView youTubeTitle = ViewBindings.findChildViewById(rootView, id);
      if (youTubeTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root passed to bind must be a
      // ConstraintLayout or the cast fails.
      return new YoutubeEventLiveCtaBinding((ConstraintLayout) rootView, bodyLayout, dot,
          earningsCallStateAndListenersView, headerLayout, headerTextView, sentimentTextView,
          shareImage, youTubeThumbnail, youTubeTitle);
    }
    // getResourceName turns the numeric ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
