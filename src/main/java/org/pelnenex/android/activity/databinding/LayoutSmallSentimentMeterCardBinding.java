/*
 * Binds the layout_small_sentiment_meter_card layout, a ConstraintLayout with five required
 * children: a content layout, an icon, a SmallSentimentMeter, a title text and a value text. bind
 * creates the binding with its default constructor and stores the root. It then fills each public
 * field in turn from a lookup under the root. It returns only when all five are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeter;

public final class LayoutSmallSentimentMeterCardBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout contentLayout;

  @NonNull
  public AppCompatImageView iconImage;

  @NonNull
  public SmallSentimentMeter sentimentMeter;

  @NonNull
  public AppCompatTextView titleText;

  @NonNull
  public AppCompatTextView valueText;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallSentimentMeterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_small_sentiment_meter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallSentimentMeterCardBinding bind(@NonNull View rootView) {
    LayoutSmallSentimentMeterCardBinding binding = new LayoutSmallSentimentMeterCardBinding();
    // Set before the lookups, so the root cast happens first: a root that is not a
    // ConstraintLayout throws ClassCastException before any child is searched.
    binding.rootView = (ConstraintLayout) rootView;
    int id;
    // If sentimentMeter is missing, contentLayout and iconImage are already stored while titleText
    // and valueText stay null, but that binding is never returned.
    missingId: {
      id = R.id.contentLayout;
      binding.contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (binding.contentLayout == null) {
        break missingId;
      }
      id = R.id.iconImage;
      binding.iconImage = ViewBindings.findChildViewById(rootView, id);
      if (binding.iconImage == null) {
        break missingId;
      }
      id = R.id.sentimentMeter;
      binding.sentimentMeter = ViewBindings.findChildViewById(rootView, id);
      if (binding.sentimentMeter == null) {
        break missingId;
      }
      id = R.id.titleText;
      binding.titleText = ViewBindings.findChildViewById(rootView, id);
      if (binding.titleText == null) {
        break missingId;
      }
      id = R.id.valueText;
      binding.valueText = ViewBindings.findChildViewById(rootView, id);
      if (binding.valueText == null) {
        break missingId;
      }
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
