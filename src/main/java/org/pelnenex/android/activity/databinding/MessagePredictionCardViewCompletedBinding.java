/*
 * Wraps a CardView root and keeps typed references to ten child views found by id under it, so
 * callers read fields instead of searching the view tree again. The static bind method looks up
 * each child in a fixed order. It stops at the first child that is absent and throws with that
 * view's resource name. Otherwise it builds the object through the private constructor.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * Instances do not change once built: every field is final and is set only by the private
 * constructor, which only bind calls in this class.
 */
public final class MessagePredictionCardViewCompletedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView changeView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView timeView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final AppCompatTextView resultView;

  private MessagePredictionCardViewCompletedBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView changeView, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull AppCompatTextView labelView,
      @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView timeView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView valueView, @NonNull AppCompatTextView resultView) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.container = container;
    this.guideline = guideline;
    this.labelView = labelView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.resultView = resultView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a CardView whose children carry all ten ids, or the cast at the
   * end throws ClassCastException after every lookup has passed. Each lookup searches the children
   * of rootView, not rootView itself.
   */
  @NonNull
  public static MessagePredictionCardViewCompletedBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.changeView3;
      AppCompatTextView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.labelView3;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.container8;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.priceView2;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // From here on the field names and ids differ: timeView holds the predictionText view,
      // titleView the predictionLabel view and valueView the timeText6 view, so layout changes
      // must follow the ids, not the field names.
      id = R.id.predictionText;
      AppCompatTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.predictionLabel;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.timeText6;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.resultText;
      AppCompatTextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      return new MessagePredictionCardViewCompletedBinding((CardView) rootView, changeView,
          container, guideline, labelView, priceView, subtitleView, timeView, titleView,
          valueView, resultView);
    }
    // Worked case: if labelView3 is absent, the block ends right after the second lookup, id
    // equals R.id.labelView3, and the message ends with that id's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
