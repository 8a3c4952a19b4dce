/*
 * Binds the layout_sentiment_meter_variant_card layout, a ConstraintLayout card with eleven
 * required child views, one of them a SmallSentimentMeter. Unlike the bindings with final fields,
 * its fields are public and mutable. They are filled one by one on an instance made with the
 * default constructor. inflate builds the tree, optionally adds it to parent and calls bind. bind
 * searches the children in a fixed order and returns the instance only after every lookup
 * succeeds.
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

public final class LayoutSentimentMeterVariantCardBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  /**
   * Each public field below is marked NonNull but is set only when bind reaches its lookup; being
   * non-final, any holder of the binding can also reassign it.
   */
  @NonNull
  public AppCompatImageView arrowImage;

  @NonNull
  public AppCompatTextView changeText;

  @NonNull
  public AppCompatImageView chevronImage;

  @NonNull
  public ConstraintLayout contentLayout;

  @NonNull
  public AppCompatTextView dateText;

  @NonNull
  public AppCompatTextView footerText;

  @NonNull
  public AppCompatImageView iconImage;

  @NonNull
  public SmallSentimentMeter sentimentMeter;

  @NonNull
  public AppCompatTextView subtitleText;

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
  public static LayoutSentimentMeterVariantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sentiment_meter_variant_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentimentMeterVariantCardBinding bind(@NonNull View rootView) {
    // The instance exists before any lookup, so rootView is set first and each found view is
    // stored straight into its field.
    LayoutSentimentMeterVariantCardBinding binding = new LayoutSentimentMeterVariantCardBinding();
    binding.rootView = (ConstraintLayout) rootView;
    int id;
    // Lookups go in alphabetical id order. If dateText is missing, for example, arrowImage through
    // contentLayout are already set and the later fields are still null, but that half-filled
    // binding is dropped when the exception below is thrown.
    missingId: {
      id = R.id.arrowImage;
      binding.arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (binding.arrowImage == null) {
        break missingId;
      }
      id = R.id.changeText;
      binding.changeText = ViewBindings.findChildViewById(rootView, id);
      if (binding.changeText == null) {
        break missingId;
      }
      id = R.id.chevronImage;
      binding.chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (binding.chevronImage == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      binding.contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (binding.contentLayout == null) {
        break missingId;
      }
      id = R.id.dateText;
      binding.dateText = ViewBindings.findChildViewById(rootView, id);
      if (binding.dateText == null) {
        break missingId;
      }
      id = R.id.footerText;
      binding.footerText = ViewBindings.findChildViewById(rootView, id);
      if (binding.footerText == null) {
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
      id = R.id.subtitleText;
      binding.subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (binding.subtitleText == null) {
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
    // id still holds the failed lookup, so the message names the one missing view that stopped the
    // search, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
