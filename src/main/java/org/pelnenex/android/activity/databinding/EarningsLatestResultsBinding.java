/*
 * Holds typed references to the views of the earnings latest results layout so callers can fill
 * them without repeated lookups. inflate creates R.layout.earnings_latest_results and passes the
 * root to bind. bind resolves each required id in a fixed order and hands the views to the private
 * constructor. The first id that resolves to nothing ends bind with a NullPointerException naming
 * it. The constructor's parameter order differs from the field declaration order, and bind's call
 * must follow the parameter order because values are matched by position.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class EarningsLatestResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout callContainer;

  @NonNull
  public final AppCompatTextView callLabel;

  @NonNull
  public final AppCompatTextView callValue;

  @NonNull
  public final ConstraintLayout epsContainer;

  @NonNull
  public final AppCompatTextView epsValue;

  @NonNull
  public final AppCompatTextView guidanceLabel;

  @NonNull
  public final AppCompatTextView guidanceNote;

  @NonNull
  public final ConstraintLayout guidanceContainer;

  @NonNull
  public final AppCompatTextView guidanceValue;

  @NonNull
  public final ConstraintLayout replayContainer;

  @NonNull
  public final AppCompatTextView replayLabel;

  @NonNull
  public final ConstraintLayout resultsContainer;

  @NonNull
  public final ConstraintLayout revenueContainer;

  @NonNull
  public final AppCompatTextView revenueLabel;

  /**
   * Filled from R.id.timeText4, so it is whichever view carries that id in the layout.
   */
  @NonNull
  public final AppCompatTextView revenueValue;

  @NonNull
  public final AppCompatTextView summaryLabel;

  @NonNull
  public final ConstraintLayout summaryContainer;

  /**
   * Filled from R.id.summary_text3. The field name and the id differ.
   */
  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView surpriseLabel;

  @NonNull
  public final ConstraintLayout surpriseContainer;

  @NonNull
  public final AppCompatTextView surpriseValue;

  @NonNull
  public final AppCompatTextView trendLabel;

  @NonNull
  public final AppCompatImageView trendIcon;

  @NonNull
  public final AppCompatTextView trendValue;

  @NonNull
  public final AppCompatTextView transcriptLabel;

  @NonNull
  public final ConstraintLayout transcriptContainer;

  /**
   * Filled from R.id.reportLinkTV. It is one of two link text views looked up last, after all the
   * section views.
   */
  @NonNull
  public final AppCompatTextView reportLinkTV;

  @NonNull
  public final AppCompatTextView slidesLinkTV;

  /**
   * Many neighbouring parameters share a type, either AppCompatTextView or ConstraintLayout.
   * Swapping two of them still compiles but binds the wrong views, so check bind's call against
   * this list after any change.
   */
  private EarningsLatestResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callContainer, @NonNull ConstraintLayout epsContainer,
      @NonNull AppCompatTextView callLabel, @NonNull ConstraintLayout guidanceContainer,
      @NonNull AppCompatTextView callValue, @NonNull AppCompatTextView epsValue,
      @NonNull ConstraintLayout replayContainer, @NonNull AppCompatTextView guidanceLabel,
      @NonNull AppCompatTextView guidanceNote, @NonNull ConstraintLayout resultsContainer,
      @NonNull AppCompatTextView guidanceValue, @NonNull AppCompatTextView replayLabel,
      @NonNull AppCompatTextView revenueLabel, @NonNull AppCompatImageView trendIcon,
      @NonNull AppCompatTextView revenueValue, @NonNull AppCompatTextView summaryLabel,
      @NonNull ConstraintLayout revenueContainer, @NonNull AppCompatTextView summaryText,
      @NonNull AppCompatTextView surpriseLabel, @NonNull ConstraintLayout summaryContainer,
      @NonNull AppCompatTextView surpriseValue, @NonNull ConstraintLayout surpriseContainer,
      @NonNull AppCompatTextView trendLabel, @NonNull ConstraintLayout transcriptContainer,
      @NonNull AppCompatTextView trendValue, @NonNull AppCompatTextView transcriptLabel, @NonNull AppCompatTextView reportLinkTV, @NonNull AppCompatTextView slidesLinkTV) {
    this.rootView = rootView;
    this.callContainer = callContainer;
    this.epsContainer = epsContainer;
    this.callLabel = callLabel;
    this.guidanceContainer = guidanceContainer;
    this.callValue = callValue;
    this.epsValue = epsValue;
    this.replayContainer = replayContainer;
    this.guidanceLabel = guidanceLabel;
    this.guidanceNote = guidanceNote;
    this.resultsContainer = resultsContainer;
    this.guidanceValue = guidanceValue;
    this.replayLabel = replayLabel;
    this.revenueLabel = revenueLabel;
    this.trendIcon = trendIcon;
    this.revenueValue = revenueValue;
    this.summaryLabel = summaryLabel;
    this.revenueContainer = revenueContainer;
    this.summaryText = summaryText;
    this.surpriseLabel = surpriseLabel;
    this.summaryContainer = summaryContainer;
    this.surpriseValue = surpriseValue;
    this.surpriseContainer = surpriseContainer;
    this.trendLabel = trendLabel;
    this.transcriptContainer = transcriptContainer;
    this.trendValue = trendValue;
    this.transcriptLabel = transcriptLabel;
    this.reportLinkTV = reportLinkTV;
    this.slidesLinkTV = slidesLinkTV;
  }

  /**
   * Returns the root cast in bind, narrowed to ConstraintLayout for callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static EarningsLatestResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent. parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.earnings_latest_results, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a failed bind leaves the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains these ids. Each lookup runs only if every earlier one
   * succeeded.
   */
  @NonNull
  public static EarningsLatestResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.callContainer;
      // findChildViewById is generic, so this assignment casts to ConstraintLayout. A view of
      // another class under this id throws ClassCastException instead of being reported as
      // missing.
      ConstraintLayout callContainer = ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      // Example: if callContainer exists but epsContainer does not, id is R.id.epsContainer at the
      // break. The message names that resource, and none of the later ids are looked up.
      id = R.id.epsContainer;
      ConstraintLayout epsContainer = ViewBindings.findChildViewById(rootView, id);
      if (epsContainer == null) {
        break missingId;
      }

      id = R.id.callLabel;
      AppCompatTextView callLabel = ViewBindings.findChildViewById(rootView, id);
      if (callLabel == null) {
        break missingId;
      }

      id = R.id.guidanceContainer;
      ConstraintLayout guidanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (guidanceContainer == null) {
        break missingId;
      }

      id = R.id.callValue;
      AppCompatTextView callValue = ViewBindings.findChildViewById(rootView, id);
      if (callValue == null) {
        break missingId;
      }

      id = R.id.epsValue;
      AppCompatTextView epsValue = ViewBindings.findChildViewById(rootView, id);
      if (epsValue == null) {
        break missingId;
      }

      id = R.id.replayContainer;
      ConstraintLayout replayContainer = ViewBindings.findChildViewById(rootView, id);
      if (replayContainer == null) {
        break missingId;
      }

      id = R.id.guidanceLabel;
      AppCompatTextView guidanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (guidanceLabel == null) {
        break missingId;
      }

      id = R.id.guidanceNote;
      AppCompatTextView guidanceNote = ViewBindings.findChildViewById(rootView, id);
      if (guidanceNote == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      ConstraintLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.guidanceValue;
      AppCompatTextView guidanceValue = ViewBindings.findChildViewById(rootView, id);
      if (guidanceValue == null) {
        break missingId;
      }

      id = R.id.replayLabel;
      AppCompatTextView replayLabel = ViewBindings.findChildViewById(rootView, id);
      if (replayLabel == null) {
        break missingId;
      }

      id = R.id.revenueLabel;
      AppCompatTextView revenueLabel = ViewBindings.findChildViewById(rootView, id);
      if (revenueLabel == null) {
        break missingId;
      }

      id = R.id.trendIcon;
      AppCompatImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendIcon == null) {
        break missingId;
      }

      // revenueValue is resolved from R.id.timeText4, so the layout must give that id to the
      // revenue value view.
      id = R.id.timeText4;
      AppCompatTextView revenueValue = ViewBindings.findChildViewById(rootView, id);
      if (revenueValue == null) {
        break missingId;
      }

      id = R.id.summaryLabel;
      AppCompatTextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.revenueContainer;
      ConstraintLayout revenueContainer = ViewBindings.findChildViewById(rootView, id);
      if (revenueContainer == null) {
        break missingId;
      }

      // Uses the snake_case id summary_text3, unlike the camelCase ids around it. Keep the exact
      // spelling when editing the layout.
      id = R.id.summary_text3;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.surpriseLabel;
      AppCompatTextView surpriseLabel = ViewBindings.findChildViewById(rootView, id);
      if (surpriseLabel == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.surpriseValue;
      AppCompatTextView surpriseValue = ViewBindings.findChildViewById(rootView, id);
      if (surpriseValue == null) {
        break missingId;
      }

      id = R.id.surpriseContainer;
      ConstraintLayout surpriseContainer = ViewBindings.findChildViewById(rootView, id);
      if (surpriseContainer == null) {
        break missingId;
      }

      id = R.id.trendLabel;
      AppCompatTextView trendLabel = ViewBindings.findChildViewById(rootView, id);
      if (trendLabel == null) {
        break missingId;
      }

      id = R.id.transcriptContainer;
      ConstraintLayout transcriptContainer = ViewBindings.findChildViewById(rootView, id);
      if (transcriptContainer == null) {
        break missingId;
      }

      id = R.id.trendValue;
      AppCompatTextView trendValue = ViewBindings.findChildViewById(rootView, id);
      if (trendValue == null) {
        break missingId;
      }

      id = R.id.transcriptLabel;
      AppCompatTextView transcriptLabel = ViewBindings.findChildViewById(rootView, id);
      if (transcriptLabel == null) {
        break missingId;
      }

      // The ids from here on are fully qualified. They name the same R class as the import, so
      // behaviour is unchanged.
      id = org.pelnenex.android.activity.R.id.reportLinkTV;
      AppCompatTextView reportLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (reportLinkTV == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.slidesLinkTV;
      AppCompatTextView slidesLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (slidesLinkTV == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above
      // and not the field declaration order. The root must itself be a ConstraintLayout.
      return new EarningsLatestResultsBinding((ConstraintLayout) rootView, callContainer,
          epsContainer, callLabel, guidanceContainer, callValue, epsValue, replayContainer,
          guidanceLabel, guidanceNote, resultsContainer, guidanceValue, replayLabel, revenueLabel,
          trendIcon, revenueValue, summaryLabel, revenueContainer, summaryText, surpriseLabel,
          summaryContainer, surpriseValue, surpriseContainer, trendLabel, transcriptContainer,
          trendValue, transcriptLabel, reportLinkTV, slidesLinkTV);
    }
    // Reached only by a break. getResourceName gives the readable package:type/name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no partially bound instance ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
