/*
 * Binds the compact AI summary layout by resolving seven text views under the root and storing
 * them, with the root, in an immutable binding. bind checks each ID in a fixed order inside a
 * labelled block. The first lookup that returns null leaves the block, and the ID kept in id
 * becomes the resource name in the thrown NullPointerException.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class AiSummaryCompactLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView timestampText;

  @NonNull
  public final AppCompatTextView sentimentText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Receives views that bind has already checked for null, and bind is the only place in this
   * class that calls it.
   */
  private AiSummaryCompactLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView summaryText,
      @NonNull AppCompatTextView timestampText, @NonNull AppCompatTextView sentimentText,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.summaryText = summaryText;
    this.timestampText = timestampText;
    this.sentimentText = sentimentText;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSummaryCompactLayoutBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID, so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // This ID is written in snake case, summary_text, unlike the other camel-case IDs, so it
      // must match the layout exactly as written.
      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.timestampText;
      AppCompatTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = R.id.sentimentText;
      AppCompatTextView sentimentText = ViewBindings.findChildViewById(rootView, id);
      if (sentimentText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // titleText and subtitleText are read through the fully qualified R class, which is the same
      // org.pelnenex.android.activity.R imported above.
      id = org.pelnenex.android.activity.R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Constructor order matters. All seven views share the AppCompatTextView type, so swapping
      // two arguments would still compile but bind the wrong views.
      return new AiSummaryCompactLayoutBinding((ConstraintLayout) rootView, headerText, summaryText,
          timestampText, sentimentText, bodyText, titleText, subtitleText);
    }
    // Example: if sentimentText is missing, headerText, summaryText and timestampText were found,
    // id equals R.id.sentimentText, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
