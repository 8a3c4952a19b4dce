/*
 * Binds the chat sponsorship layout, exposing a logo, two sponsor text views and a call-to-action
 * container with its own title and subtitle. inflate builds
 * R.layout.earnings_call_chat_sponsorship_item and sends the tree to bind. bind looks up the six
 * children in a fixed order and builds the binding only if every one is found. Otherwise it throws
 * a NullPointerException naming the first id that had no view.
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

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class EarningsCallChatSponsorshipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SimpleDraweeView found by R.id.logo, the first id checked in bind.
   */
  @NonNull
  public final SimpleDraweeView logo;

  @NonNull
  public final AppCompatTextView sponsorTitle;

  @NonNull
  public final AppCompatTextView sponsorSubtitle;

  /**
   * A ConstraintLayout nested under the root by R.id.cta_container, separate from rootView; bind
   * looks up ctaTitle and ctaSubtitle from rootView too, not from this container.
   */
  @NonNull
  public final ConstraintLayout ctaContainer;

  @NonNull
  public final AppCompatTextView ctaTitle;

  @NonNull
  public final AppCompatTextView ctaSubtitle;

  /**
   * Only bind calls this, and only after all six views were found, so the arguments are non-null
   * as their annotations state.
   */
  private EarningsCallChatSponsorshipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView logo, @NonNull AppCompatTextView sponsorTitle,
      @NonNull AppCompatTextView sponsorSubtitle, @NonNull ConstraintLayout ctaContainer,
      @NonNull AppCompatTextView ctaTitle, @NonNull AppCompatTextView ctaSubtitle) {
    this.rootView = rootView;
    this.logo = logo;
    this.sponsorTitle = sponsorTitle;
    this.sponsorSubtitle = sponsorSubtitle;
    this.ctaContainer = ctaContainer;
    this.ctaTitle = ctaTitle;
    this.ctaSubtitle = ctaSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent supplies layout parameters during inflation while attachment is held back;
   * addView then attaches the root when attachToParent is true, which fails on a null parent.
   */
  @NonNull
  public static EarningsCallChatSponsorshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_chat_sponsorship_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallChatSponsorshipItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookup order is logo, sponsor_title, sponsor_subtitle, cta_container, cta_title,
    // cta_subtitle; with both cta_container and cta_subtitle absent, the message names
    // cta_container because it is checked earlier.
    missingId: {
      id = R.id.logo;
      SimpleDraweeView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.sponsor_title;
      AppCompatTextView sponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_subtitle;
      AppCompatTextView sponsorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sponsorSubtitle == null) {
        break missingId;
      }

      id = R.id.cta_container;
      ConstraintLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.cta_title;
      AppCompatTextView ctaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaTitle == null) {
        break missingId;
      }

      id = R.id.cta_subtitle;
      AppCompatTextView ctaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaSubtitle == null) {
        break missingId;
      }

      // Besides all six children, the root must be a ConstraintLayout, or this cast throws.
      return new EarningsCallChatSponsorshipItemBinding((ConstraintLayout) rootView, logo,
          sponsorTitle, sponsorSubtitle, ctaContainer, ctaTitle, ctaSubtitle);
    }
    // The numeric id left by the failed lookup is turned into its resource name so the message
    // shows which layout entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
