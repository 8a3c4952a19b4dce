/*
 * Binds the ai_summary_message_layout resource's six text views into typed final fields. inflate
 * creates the tree and passes its root to bind. bind finds each view by ID in a fixed order and
 * stops at the first missing one with an exception naming it. The constructor stores the
 * references, and getRoot returns the root.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class AiSummaryMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Read from ID summary_text, not an ID named for a body.
   */
  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * Filled from the view with ID timestampText, so this field, despite its name, holds that view.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Taken from ID sentimentText; timeText below comes from timeText4.
   */
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView reportLinkTV;

  private AiSummaryMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView reportLinkTV) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.footerText = footerText;
    this.timeText = timeText;
    this.reportLinkTV = reportLinkTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSummaryMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_summary_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSummaryMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched at every step, so breaking out leaves it set to the first
    // view that was not found.
    missingId: {
      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.timestampText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sentimentText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.timeText4;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.reportLinkTV;
      AppCompatTextView reportLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (reportLinkTV == null) {
        break missingId;
      }

      // The root is cast without a type check, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view error.
      return new AiSummaryMessageLayoutBinding((ConstraintLayout) rootView, headerText, bodyText,
          titleText, footerText, timeText, reportLinkTV);
    }
    // Runs only after a break; the resource name of the stored id makes the message point at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
