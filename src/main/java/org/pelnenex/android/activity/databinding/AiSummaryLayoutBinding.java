/*
 * Binds the views of the ai_summary_layout resource into one object with typed final fields, so
 * callers reach each child view without repeated lookups. inflate builds the view tree and passes
 * its root to bind. bind finds every required child by ID in a fixed order and turns the
 * compactLayout child into a nested AiSummaryCompactLayoutBinding. It throws if any child is
 * absent, and getRoot then returns the same root those lookups searched.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class AiSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view but the binding that AiSummaryCompactLayoutBinding.bind builds for the child
   * with ID compactLayout, giving access to that included layout's own views.
   */
  @NonNull
  public final AiSummaryCompactLayoutBinding compactLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Refers to the root itself rather than to a separate child, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the view with ID titleText15, while titleText comes from titleText14; callers go
   * by the field names, not the IDs.
   */
  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageButton closeButton;

  private AiSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiSummaryCompactLayoutBinding compactLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView summaryText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.compactLayout = compactLayout;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.parentLayout = parentLayout;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.badgeIcon = badgeIcon;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // root; the add is then done by hand only when asked, and bind always runs on the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.ai_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first missing view.
    missingId: {
      View compactLayout;
      id = R.id.compactLayout;
      compactLayout = ViewBindings.findChildViewById(rootView, id);
      if (compactLayout == null) {
        break missingId;
      }
      AiSummaryCompactLayoutBinding binding_compactLayout = AiSummaryCompactLayoutBinding.bind(compactLayout);

      id = R.id.contentLayout2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-ID error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.summary_text2;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.titleText14;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleText15;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.badgeIcon3;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.close_button3;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new AiSummaryLayoutBinding((ConstraintLayout) rootView, binding_compactLayout,
          contentLayout, icon, parentLayout, summaryText, titleText, timeText, badgeIcon,
          closeButton);
    }
    // Reached only through a break; the resource name (package:id/entry form) makes the message
    // name the absent view, for example one ending in id/titleText14.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
