/*
 * Binds the two_row_item layout, whose two children are each wrapped in a nested
 * SentimentSingleRowBinding rather than kept as raw views. bind finds each child by id and then
 * binds that child's own subtree. A failure can therefore come from a missing child here or from
 * the nested bind. inflate builds the tree detached, optionally attaches it, and delegates to
 * bind.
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

public final class TwoRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child found under the dailySentiment id.
   */
  @NonNull
  public final SentimentSingleRowBinding dailySentiment;

  @NonNull
  public final SentimentSingleRowBinding sentiment15minute;

  private TwoRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SentimentSingleRowBinding dailySentiment,
      @NonNull SentimentSingleRowBinding sentiment15minute) {
    this.rootView = rootView;
    this.dailySentiment = dailySentiment;
    this.sentiment15minute = sentiment15minute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params; a true attachToParent below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.two_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoRowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dailySentiment;
      // Found as a plain View, since its typed access comes from the nested binding rather than a
      // cast.
      View dailySentiment = ViewBindings.findChildViewById(rootView, id);
      if (dailySentiment == null) {
        break missingId;
      }
      // The nested bind runs before sentiment15minute is looked up, so a problem inside the daily
      // row surfaces first. Anything it throws propagates, because nothing here catches it.
      SentimentSingleRowBinding binding_dailySentiment = SentimentSingleRowBinding.bind(dailySentiment);

      id = R.id.sentiment15minute;
      View sentiment15minute = ViewBindings.findChildViewById(rootView, id);
      if (sentiment15minute == null) {
        break missingId;
      }
      SentimentSingleRowBinding binding_sentiment15minute = SentimentSingleRowBinding.bind(sentiment15minute);

      // The root is cast only after both nested bindings succeed.
      return new TwoRowItemBinding((ConstraintLayout) rootView, binding_dailySentiment,
          binding_sentiment15minute);
    }
    // Reached only through a break, which names dailySentiment or sentiment15minute; errors from
    // inside the nested rows do not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
