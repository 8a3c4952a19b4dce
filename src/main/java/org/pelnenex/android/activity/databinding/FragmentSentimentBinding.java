/*
 * Binds the sentiment screen's views to typed fields: the disclaimer text, the empty-or-error
 * text, the period selector, the list and the wait indicator. Only bind is offered, so the caller
 * inflates the layout itself and passes in its root, which must be a ConstraintLayout. bind looks
 * up the five children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.chart.ChartPeriodSelector;

public final class FragmentSentimentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView emptyOrErrorText;

  @NonNull
  public final ChartPeriodSelector periodSelector;

  /**
   * Looked up under the resource id rvSentiment. The constructor parameter keeps that name and
   * stores it in this field.
   */
  @NonNull
  public final RecyclerView sentimentList;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  private FragmentSentimentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disclaimerText, @NonNull TextView emptyOrErrorText,
      @NonNull ChartPeriodSelector periodSelector, @NonNull RecyclerView rvSentiment,
      @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.emptyOrErrorText = emptyOrErrorText;
    this.periodSelector = periodSelector;
    this.sentimentList = rvSentiment;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentimentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on the missing view's id, which the
    // lines after the block report.
    missingId: {
      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.emptyOrErrorText;
      TextView emptyOrErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrErrorText == null) {
        break missingId;
      }

      id = R.id.periodSelector;
      ChartPeriodSelector periodSelector = ViewBindings.findChildViewById(rootView, id);
      if (periodSelector == null) {
        break missingId;
      }

      id = R.id.rvSentiment;
      RecyclerView rvSentiment = ViewBindings.findChildViewById(rootView, id);
      if (rvSentiment == null) {
        break missingId;
      }

      id = R.id.waitIndicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentSentimentBinding((ConstraintLayout) rootView, disclaimerText,
          emptyOrErrorText, periodSelector, rvSentiment, waitIndicator);
    }
    // getResourceName turns the int id into its package:id/entry form, for example ending in
    // :id/rvSentiment when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null child field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
