/*
 * Gives typed access to the views of the card variant of the small sentiment meter layout. inflate
 * builds the tree without attaching it and hands the root to bind. bind casts the root to
 * ConstraintLayout, reuses it as container, and then finds six children by id in order. It either
 * returns a binding with all of them or throws a NullPointerException naming the first id it could
 * not find. Callers reach the root through getRoot.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeterV2;

public final class LayoutSentimentMeterVariantCardV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the root itself, not a child, because bind assigns the cast root to it. container
   * and getRoot() therefore return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final SmallSentimentMeterV2 smallSm;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final AppCompatTextView secondLabel;

  private LayoutSentimentMeterVariantCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull LinearLayout linearLayout17,
      @NonNull SmallSentimentMeterV2 smallSm, @NonNull ConstraintLayout cardContainer, @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
    this.linearLayout17 = linearLayout17;
    this.smallSm = smallSm;
    this.cardContainer = cardContainer;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentimentMeterVariantCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView adds the root,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_sentiment_meter_variant_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentimentMeterVariantCardV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout fails here with
      // a ClassCastException instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // label1 and label2 are read from ids label12 and label22, not from ids matching their
      // names.
      id = R.id.label12;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label22;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.smallSm;
      SmallSentimentMeterV2 smallSm = ViewBindings.findChildViewById(rootView, id);
      if (smallSm == null) {
        break missingId;
      }

      // The fully qualified R names the same class as the imported R, so these ids resolve exactly
      // like the ones above.
      id = org.pelnenex.android.activity.R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new LayoutSentimentMeterVariantCardV2Binding((ConstraintLayout) rootView, container,
          label1, label2, linearLayout17, smallSm, cardContainer, secondLabel);
    }
    // Only the id of the first failed lookup reaches the message. If smallSm and cardContainer
    // were both absent, only smallSm would be named, since its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
