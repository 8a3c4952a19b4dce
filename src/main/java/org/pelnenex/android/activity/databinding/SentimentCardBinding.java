/*
 * Maps the sentiment_card layout onto a binding with a ConstraintLayout root and two text views.
 * inflate builds the tree and hands its root to bind. bind creates an empty binding and fills its
 * fields one lookup at a time, so callers receive either a fully filled binding or an exception
 * naming the missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SentimentCardBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public AppCompatTextView primaryText;

  @NonNull
  public AppCompatTextView secondaryText;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentimentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params come from it. Adding the view is done by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sentiment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentimentCardBinding bind(@NonNull View rootView) {
    SentimentCardBinding binding = new SentimentCardBinding();
    binding.rootView = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.primaryText;
      binding.primaryText = ViewBindings.findChildViewById(rootView, id);
      if (binding.primaryText == null) {
        break missingId;
      }
      id = R.id.secondaryText;
      binding.secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (binding.secondaryText == null) {
        break missingId;
      }
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
