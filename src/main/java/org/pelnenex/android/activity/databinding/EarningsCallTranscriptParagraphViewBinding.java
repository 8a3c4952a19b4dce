/*
 * Wraps the transcript paragraph layout. inflate creates
 * R.layout.earnings_call_transcript_paragraph_view and passes its root to bind, which finds six
 * required child views and builds a holder whose fields never change. A missing view stops bind
 * with a NullPointerException that names the id, so a returned binding never has null fields.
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
import org.pelnenex.android.activity.R;

public final class EarningsCallTranscriptParagraphViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final ConstraintLayout paragraphLayout;

  @NonNull
  public final AppCompatTextView speakerText;

  /**
   * Looked up under R.id.timeText9. bodyText and speakerText likewise come from bodyText6 and
   * speakerText2, so search the layout by those ids, not by the field names.
   */
  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ConstraintLayout transcriptEndedLayout;

  @NonNull
  public final AppCompatTextView transcriptParagraphTV;

  /**
   * Takes paragraphLayout before bodyText, unlike the field declaration order. bind passes
   * arguments in this parameter order, and they are matched by position.
   */
  private EarningsCallTranscriptParagraphViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paragraphLayout, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatTextView speakerText, @NonNull AppCompatTextView timeText, @NonNull ConstraintLayout transcriptEndedLayout, @NonNull AppCompatTextView transcriptParagraphTV) {
    this.rootView = rootView;
    this.paragraphLayout = paragraphLayout;
    this.bodyText = bodyText;
    this.speakerText = speakerText;
    this.timeText = timeText;
    this.transcriptEndedLayout = transcriptEndedLayout;
    this.transcriptParagraphTV = transcriptParagraphTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, or addView throws. With false, the caller adds
   * getRoot() where it wants.
   */
  @NonNull
  public static EarningsCallTranscriptParagraphViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_transcript_paragraph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallTranscriptParagraphViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if paragraphLayout and bodyText6 are found but speakerText2 is not, id stays
    // R.id.speakerText2. The break skips the return, and the exception names that id.
    missingId: {
      id = R.id.paragraphLayout;
      ConstraintLayout paragraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (paragraphLayout == null) {
        break missingId;
      }

      id = R.id.bodyText6;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.speakerText2;
      AppCompatTextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.timeText9;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.transcriptEndedLayout;
      ConstraintLayout transcriptEndedLayout = ViewBindings.findChildViewById(rootView, id);
      if (transcriptEndedLayout == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.transcriptParagraphTV;
      AppCompatTextView transcriptParagraphTV = ViewBindings.findChildViewById(rootView, id);
      if (transcriptParagraphTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all six lookups succeed.
      return new EarningsCallTranscriptParagraphViewBinding((ConstraintLayout) rootView,
          paragraphLayout, bodyText, speakerText, timeText, transcriptEndedLayout, transcriptParagraphTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
