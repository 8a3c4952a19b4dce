/*
 * Binds a ranking-list native ad row with a ConstraintLayout root, thirteen required child views
 * and no optional ones. inflate inflates R.layout.ranking_native_ad_item and passes the result to
 * bind. bind finds each view by ID in a fixed sequence, stops at the first missing one, and
 * reports it by resource name in a NullPointerException. On success the private constructor copies
 * the views into public final fields, and getRoot exposes the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class RankingNativeAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID layout.
   */
  @NonNull
  public final ConstraintLayout adButtonLayout;

  /**
   * Filled from the view with ID button4, while menuButton comes from menuButton.
   */
  @NonNull
  public final AppCompatImageButton moreButton;

  /**
   * The tv-prefixed text fields come from generic IDs: this one from textView1, then textView22,
   * textView3, textView42, textView52 and textView6 for tvAdHeadline, tvAdSponsor, tvPlus10,
   * tvTitle and tvDetail.
   */
  @NonNull
  public final AppCompatTextView tvAdButton;

  @NonNull
  public final AppCompatTextView tvAdHeadline;

  @NonNull
  public final AppCompatTextView tvAdSponsor;

  @NonNull
  public final AppCompatTextView tvPlus10;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView ctaText;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * adButtonLayout is the third parameter but the first field assigned; bind passes its locals in
   * this parameter order, so any reordering must change both places together.
   */
  private RankingNativeAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAdButton, @NonNull AppCompatTextView tvAdHeadline,
      @NonNull ConstraintLayout adButtonLayout, @NonNull AppCompatTextView tvAdSponsor,
      @NonNull AppCompatTextView tvPlus10, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatImageButton moreButton, @NonNull AppCompatTextView ctaText, @NonNull AppCompatTextView headlineText, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageButton menuButton, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.adButtonLayout = adButtonLayout;
    this.moreButton = moreButton;
    this.tvAdButton = tvAdButton;
    this.tvAdHeadline = tvAdHeadline;
    this.tvAdSponsor = tvAdSponsor;
    this.tvPlus10 = tvPlus10;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
    this.ctaText = ctaText;
    this.headlineText = headlineText;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_native_ad_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingNativeAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one to return null decides which ID the exception
      // names.
      id = R.id.textView1;
      AppCompatTextView tvAdButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdButton == null) {
        break missingId;
      }

      id = R.id.textView22;
      AppCompatTextView tvAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout adButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (adButtonLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView tvAdSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSponsor == null) {
        break missingId;
      }

      id = R.id.textView42;
      AppCompatTextView tvPlus10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus10 == null) {
        break missingId;
      }

      id = R.id.textView52;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so these IDs are resolved
      // exactly like the earlier ones.
      id = org.pelnenex.android.activity.R.id.ctaText;
      AppCompatTextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.headlineText;
      AppCompatTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.menuButton;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new RankingNativeAdItemBinding((ConstraintLayout) rootView, tvAdButton,
          tvAdHeadline, adButtonLayout, tvAdSponsor, tvPlus10, tvTitle, tvDetail, moreButton, ctaText, headlineText, titleText, menuButton, subtitleText);
    }
    // Converts the failed ID into its resource name for the message, for example the entry
    // textView42 when tvPlus10 was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
