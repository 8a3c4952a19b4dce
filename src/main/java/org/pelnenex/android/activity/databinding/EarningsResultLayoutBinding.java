/*
 * Wraps the earnings_result_layout layout with a typed handle to its single result text view. The
 * one-argument inflate passes a null parent and no attachment. The three-argument inflate inflates
 * the layout, attaches the root only when asked, and then calls bind. bind finds resultValue under
 * the root and throws, naming the id, if it is missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * View binding for earnings_result_layout.xml. One earnings result label (beat, missed, n/a).
 */
public final class EarningsResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child that is looked up. Callers set the result label's text through this handle.
   */
  @NonNull
  public final AppCompatTextView resultValue;

  private EarningsResultLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView resultValue) {
    this.rootView = rootView;
    this.resultValue = resultValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so any attaching is done by the explicit addView below.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.earnings_result_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only be caused by resultValue being absent. The
    // structure still lets the message name the id.
    missingId: {
      id = R.id.resultValue;
      AppCompatTextView resultValue = ViewBindings.findChildViewById(rootView, id);
      if (resultValue == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout must use that root type.
      return new EarningsResultLayoutBinding((ConstraintLayout) rootView, resultValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
