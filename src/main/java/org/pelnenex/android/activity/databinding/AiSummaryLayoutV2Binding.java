/*
 * Binds the views of the ai_summary_layout_v2 resource, an expanded variant with header, tags,
 * footer and a details section, into typed final fields. inflate builds the tree and hands the
 * root to bind. bind searches for twenty child views by ID in a fixed order, and wraps the
 * compactLayout child in its own nested binding. The first absent ID ends the search with an
 * exception naming it; on success the constructor stores every reference, and getRoot returns the
 * searched root.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * Every field is final and set once in the constructor, so a new root needs a new instance from
 * bind rather than reassignment.
 */
public final class AiSummaryLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the compactLayout child, not the child view itself; its
   * views are reached through this object.
   */
  @NonNull
  public final AiSummaryCompactLayoutBinding compactLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set to the root view, not a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Taken from ID summary_text2, the ID that the other summary layout binds to its summaryText
   * field; the two bindings map the same ID to different field names.
   */
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayoutCompat tagsLayout;

  /**
   * Comes from badgeIcon2; the view with badgeIcon3 goes to thumbnailIcon instead.
   */
  @NonNull
  public final AppCompatImageView badgeIcon;

  /**
   * Bound to ID titleText14, and titleText below to titleText15, so each field name differs from
   * the ID it reads.
   */
  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView thumbnailIcon;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout aiSummaryDetailsLayout;

  @NonNull
  public final AppCompatImageView collapsedAiSummaryUpDownCarrotIcon;

  @NonNull
  public final AppCompatImageView expandedAiSummaryUpDownCarrotIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView timeStampTv;

  @NonNull
  public final AppCompatTextView reportLinkTV;

  @NonNull
  public final AppCompatTextView fullSummaryTV;

  @NonNull
  public final AppCompatImageView shareButton;

  private AiSummaryLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AiSummaryCompactLayoutBinding compactLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView headerText,
      @NonNull LinearLayoutCompat tagsLayout, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView thumbnailIcon, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout aiSummaryDetailsLayout, @NonNull AppCompatImageView collapsedAiSummaryUpDownCarrotIcon, @NonNull AppCompatImageView expandedAiSummaryUpDownCarrotIcon, @NonNull AppCompatImageView infoIcon, @NonNull AppCompatTextView timeStampTv, @NonNull AppCompatTextView reportLinkTV, @NonNull AppCompatTextView fullSummaryTV, @NonNull AppCompatImageView shareButton) {
    this.rootView = rootView;
    this.compactLayout = compactLayout;
    this.contentLayout = contentLayout;
    this.parentLayout = parentLayout;
    this.icon = icon;
    this.headerText = headerText;
    this.tagsLayout = tagsLayout;
    this.badgeIcon = badgeIcon;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.thumbnailIcon = thumbnailIcon;
    this.timeText = timeText;
    this.closeButton = closeButton;
    this.footerText = footerText;
    this.aiSummaryDetailsLayout = aiSummaryDetailsLayout;
    this.collapsedAiSummaryUpDownCarrotIcon = collapsedAiSummaryUpDownCarrotIcon;
    this.expandedAiSummaryUpDownCarrotIcon = expandedAiSummaryUpDownCarrotIcon;
    this.infoIcon = infoIcon;
    this.timeStampTv = timeStampTv;
    this.reportLinkTV = reportLinkTV;
    this.fullSummaryTV = fullSummaryTV;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSummaryLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent false in the inflate call keeps the root detached while still taking layout
    // params from the parent; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.ai_summary_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSummaryLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so whichever lookup breaks out leaves its own ID
    // behind for the error text after the block.
    missingId: {
      View compactLayout;
      id = R.id.compactLayout;
      compactLayout = ViewBindings.findChildViewById(rootView, id);
      if (compactLayout == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup; if that call throws, the remaining views are
      // never searched.
      AiSummaryCompactLayoutBinding binding_compactLayout = AiSummaryCompactLayoutBinding.bind(compactLayout);

      id = R.id.contentLayout2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it is required to be a ConstraintLayout; any
      // other type throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.icon6;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.summary_text2;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tagsLayout2;
      LinearLayoutCompat tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.badgeIcon2;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.titleText14;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.titleText15;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badgeIcon3;
      AppCompatImageView thumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIcon == null) {
        break missingId;
      }

      id = R.id.timeText4;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.close_button3;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footerText6;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so this lookup behaves like the
      // others.
      id = org.pelnenex.android.activity.R.id.aiSummaryDetailsLayout;
      ConstraintLayout aiSummaryDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryDetailsLayout == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.collapsedAiSummaryUpDownCarrotIcon;
      AppCompatImageView collapsedAiSummaryUpDownCarrotIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapsedAiSummaryUpDownCarrotIcon == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.expandedAiSummaryUpDownCarrotIcon;
      AppCompatImageView expandedAiSummaryUpDownCarrotIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandedAiSummaryUpDownCarrotIcon == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.timeStampTv;
      AppCompatTextView timeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.reportLinkTV;
      AppCompatTextView reportLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (reportLinkTV == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.fullSummaryTV;
      AppCompatTextView fullSummaryTV = ViewBindings.findChildViewById(rootView, id);
      if (fullSummaryTV == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.shareButton;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two AppCompatTextView or
      // AppCompatImageView arguments compiles but crosses the fields; the order must match the
      // constructor exactly.
      return new AiSummaryLayoutV2Binding((ConstraintLayout) rootView, binding_compactLayout,
          contentLayout, parentLayout, icon, headerText, tagsLayout, badgeIcon, summaryText,
          titleText, thumbnailIcon, timeText, closeButton, footerText, aiSummaryDetailsLayout, collapsedAiSummaryUpDownCarrotIcon, expandedAiSummaryUpDownCarrotIcon, infoIcon, timeStampTv, reportLinkTV, fullSummaryTV, shareButton);
    }
    // Only reached after a failed lookup; getResourceName turns the int ID into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
