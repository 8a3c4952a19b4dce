/*
 * Binds the fragment_sentiment_v2 layout: a NestedScrollView root holding three
 * SentimentMeterDetailedView meters and a BlockingWaitIndicator. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by ID, then either returns a binding
 * holding all of them or throws, naming the first ID it could not find. The fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SentimentMeterDetailedView;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

public final class FragmentSentimentV2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SentimentMeterDetailedView sentimentMeterOne;

  @NonNull
  public final SentimentMeterDetailedView sentimentMeterThree;

  @NonNull
  public final SentimentMeterDetailedView sentimentMeterTwo;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * Parameters arrive in bind's lookup order (one, two, three), which differs from the field
   * declaration order, so the assignments are matched by name and not by position.
   */
  private FragmentSentimentV2Binding(@NonNull NestedScrollView rootView,
      @NonNull SentimentMeterDetailedView sentimentMeterOne,
      @NonNull SentimentMeterDetailedView sentimentMeterTwo,
      @NonNull SentimentMeterDetailedView sentimentMeterThree,
      @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.sentimentMeterOne = sentimentMeterOne;
    this.sentimentMeterThree = sentimentMeterThree;
    this.sentimentMeterTwo = sentimentMeterTwo;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentimentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get its layout parameters, and attaching is
    // done by hand below. This lets bind receive the layout's own root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sentiment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentimentV2Binding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so after a break id still holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.sentiment_meter_one;
      SentimentMeterDetailedView sentimentMeterOne = ViewBindings.findChildViewById(rootView, id);
      if (sentimentMeterOne == null) {
        break missingId;
      }

      id = R.id.sentiment_meter_two;
      SentimentMeterDetailedView sentimentMeterTwo = ViewBindings.findChildViewById(rootView, id);
      if (sentimentMeterTwo == null) {
        break missingId;
      }

      id = R.id.sentiment_meter_three;
      SentimentMeterDetailedView sentimentMeterThree = ViewBindings.findChildViewById(rootView, id);
      if (sentimentMeterThree == null) {
        break missingId;
      }

      id = R.id.wait_indicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type fails here
      // with ClassCastException.
      return new FragmentSentimentV2Binding((NestedScrollView) rootView, sentimentMeterOne,
          sentimentMeterTwo, sentimentMeterThree, waitIndicator);
    }
    // This is reached only through a break; getResourceName turns the numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
