/*
 * Wraps a live event call-to-action layout under a ConstraintLayout root. Its fourteen bound views
 * include two SimpleDraweeView images, an EarningsCallStateAndListenersViewV2, two containers, six
 * text views and a play/pause button. inflate creates the tree and hands its root to bind. bind
 * finds every view by id in a fixed order, throws naming the first that is absent, and otherwise
 * passes them by position to the constructor. The constructor stores them in final fields, and for
 * a few fields the name and the id differ.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents.EarningsCallStateAndListenersViewV2;

public final class YoutubeEventLiveCtaV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.liveEarningLayout.
   */
  @NonNull
  public final LinearLayoutCompat layoutActions;

  @NonNull
  public final SimpleDraweeView pelnenexImage;

  @NonNull
  public final ConstraintLayout thumbnailContainer;

  /**
   * Found by R.id.earningsCallStateAndListenersView.
   */
  @NonNull
  public final EarningsCallStateAndListenersViewV2 viewCallStateListenersCount;

  @NonNull
  public final AppCompatImageView watchedByImage;

  @NonNull
  public final AppCompatTextView watchedByText;

  @NonNull
  public final AppCompatTextView youtubeCtaText;

  /**
   * Bound as an AppCompatTextView; a different view class under R.id.youtubeImage makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView youtubeImage;

  @NonNull
  public final AppCompatTextView countdownYoutubeLiveTV;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final ConstraintLayout liveCallDetailsContainer;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final SimpleDraweeView thumbnailImage;

  /**
   * The only AppCompatButton among the bound views, found by R.id.youtubeLivePlayPauseBtn.
   */
  @NonNull
  public final AppCompatButton youtubeLivePlayPauseBtn;

  /**
   * Parameters come in lookup order, starting with watchedByText, while the body assigns fields in
   * declaration order. Six parameters are AppCompatTextView, two are SimpleDraweeView and two are
   * ConstraintLayout, so a swap within any of these groups still compiles.
   */
  private YoutubeEventLiveCtaV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView watchedByText,
      @NonNull EarningsCallStateAndListenersViewV2 viewCallStateListenersCount,
      @NonNull LinearLayoutCompat layoutActions, @NonNull AppCompatTextView youtubeCtaText,
      @NonNull AppCompatTextView youtubeImage, @NonNull SimpleDraweeView pelnenexImage,
      @NonNull ConstraintLayout thumbnailContainer, @NonNull AppCompatImageView watchedByImage, @NonNull AppCompatTextView countdownYoutubeLiveTV, @NonNull AppCompatTextView firstText, @NonNull ConstraintLayout liveCallDetailsContainer, @NonNull AppCompatTextView secondText, @NonNull SimpleDraweeView thumbnailImage, @NonNull AppCompatButton youtubeLivePlayPauseBtn) {
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.pelnenexImage = pelnenexImage;
    this.thumbnailContainer = thumbnailContainer;
    this.viewCallStateListenersCount = viewCallStateListenersCount;
    this.watchedByImage = watchedByImage;
    this.watchedByText = watchedByText;
    this.youtubeCtaText = youtubeCtaText;
    this.youtubeImage = youtubeImage;
    this.countdownYoutubeLiveTV = countdownYoutubeLiveTV;
    this.firstText = firstText;
    this.liveCallDetailsContainer = liveCallDetailsContainer;
    this.secondText = secondText;
    this.thumbnailImage = thumbnailImage;
    this.youtubeLivePlayPauseBtn = youtubeLivePlayPauseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeEventLiveCtaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root, which bind needs, instead of the parent;
    // addView then attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.youtube_event_live_cta_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeEventLiveCtaV2Binding bind(@NonNull View rootView) {
    int id;
    // Every check below breaks out of this block with id set to the view just missed, so later
    // views are not searched and the throw after the block reports that one id.
    missingId: {
      id = R.id.watchedByText;
      AppCompatTextView watchedByText = ViewBindings.findChildViewById(rootView, id);
      if (watchedByText == null) {
        break missingId;
      }

      id = R.id.earningsCallStateAndListenersView;
      EarningsCallStateAndListenersViewV2 viewCallStateListenersCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCallStateListenersCount == null) {
        break missingId;
      }

      id = R.id.liveEarningLayout;
      LinearLayoutCompat layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.youtubeCtaText;
      AppCompatTextView youtubeCtaText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeCtaText == null) {
        break missingId;
      }

      id = R.id.youtubeImage;
      AppCompatTextView youtubeImage = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImage == null) {
        break missingId;
      }

      // SimpleDraweeView appears twice, here and for thumbnailImage, each under its own id.
      id = R.id.pelnenexImage;
      SimpleDraweeView pelnenexImage = ViewBindings.findChildViewById(rootView, id);
      if (pelnenexImage == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      ConstraintLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.watchedByImage;
      AppCompatImageView watchedByImage = ViewBindings.findChildViewById(rootView, id);
      if (watchedByImage == null) {
        break missingId;
      }

      // The fully qualified R used for the last six lookups is the same class as the imported R.
      id = org.pelnenex.android.activity.R.id.countdownYoutubeLiveTV;
      AppCompatTextView countdownYoutubeLiveTV = ViewBindings.findChildViewById(rootView, id);
      if (countdownYoutubeLiveTV == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.liveCallDetailsContainer;
      ConstraintLayout liveCallDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCallDetailsContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.thumbnailImage;
      SimpleDraweeView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.youtubeLivePlayPauseBtn;
      AppCompatButton youtubeLivePlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLivePlayPauseBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; the other arguments follow the
      // constructor's parameter order, which matches the lookup order above.
      return new YoutubeEventLiveCtaV2Binding((ConstraintLayout) rootView, watchedByText,
          viewCallStateListenersCount, layoutActions, youtubeCtaText, youtubeImage,
          pelnenexImage, thumbnailContainer, watchedByImage, countdownYoutubeLiveTV, firstText, liveCallDetailsContainer, secondText, thumbnailImage, youtubeLivePlayPauseBtn);
    }
    // For example, if the first eight views are found and R.id.countdownYoutubeLiveTV is absent,
    // id still holds that id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
