/*
 * Binds the fragment_earnings_call_transcript layout: a back button, a content ConstraintLayout,
 * speaker and timestamp texts, a transcript RecyclerView, and start and end texts. bind finds the
 * seven children in a fixed order and throws a NullPointerException naming the first missing id.
 * Otherwise it returns a binding whose public final fields reference them. inflate creates the
 * view tree and routes it through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class FragmentEarningsCallTranscriptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView speakerText;

  @NonNull
  public final AppCompatTextView timestampText;

  @NonNull
  public final RecyclerView transcriptList;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView endText;

  /**
   * Argument order must match the call in bind; four parameters are AppCompatTextView, so swapping
   * them would compile but bind the wrong texts.
   */
  private FragmentEarningsCallTranscriptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView speakerText, @NonNull AppCompatTextView timestampText,
      @NonNull RecyclerView transcriptList, @NonNull AppCompatTextView startText,
      @NonNull AppCompatTextView endText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.speakerText = speakerText;
    this.timestampText = timestampText;
    this.transcriptList = transcriptList;
    this.startText = startText;
    this.endText = endText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsCallTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then add to parent only on request; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_earnings_call_transcript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsCallTranscriptBinding bind(@NonNull View rootView) {
    int id;
    // Suffixed ids map to plain field names: backButton comes from R.id.backButton2, contentLayout
    // from R.id.contentLayout7 and timestampText from R.id.timestampText2.
    missingId: {
      id = R.id.backButton2;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentLayout7;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.speakerText;
      AppCompatTextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.timestampText2;
      AppCompatTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = R.id.transcriptList;
      RecyclerView transcriptList = ViewBindings.findChildViewById(rootView, id);
      if (transcriptList == null) {
        break missingId;
      }

      id = R.id.startText;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.endText;
      AppCompatTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentEarningsCallTranscriptBinding((ConstraintLayout) rootView, backButton,
          contentLayout, speakerText, timestampText, transcriptList, startText, endText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
