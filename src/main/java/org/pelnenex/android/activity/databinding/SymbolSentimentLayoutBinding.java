/*
 * Binds symbol_sentiment_layout: a SentimentCardsContainer framed by a divider view and a
 * separator view under a ConstraintLayout root. inflate builds the tree and calls bind. bind finds
 * the divider, then the cards container, then the separator, and throws NullPointerException
 * naming the first id it does not find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.sentiment.SentimentCardsContainer;

public final class SymbolSentimentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SentimentCardsContainer sentimentCardsLayout;

  /**
   * Typed as View, so any widget placed under dividerView2 is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View sentimentCardSeparator;

  /**
   * The container parameter is named cardsContainer after its layout id but is stored in
   * sentimentCardsLayout.
   */
  private SymbolSentimentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull SentimentCardsContainer cardsContainer, @NonNull View sentimentCardSeparator) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.sentimentCardsLayout = cardsContainer;
    this.sentimentCardSeparator = sentimentCardSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolSentimentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.symbol_sentiment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolSentimentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerView2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The view under cardsContainer must be a SentimentCardsContainer or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.cardsContainer;
      SentimentCardsContainer cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.sentimentCardSeparator;
      View sentimentCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sentimentCardSeparator == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type is reported as
      // ClassCastException rather than a missing id.
      return new SymbolSentimentLayoutBinding((ConstraintLayout) rootView, dividerView,
          cardsContainer, sentimentCardSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
