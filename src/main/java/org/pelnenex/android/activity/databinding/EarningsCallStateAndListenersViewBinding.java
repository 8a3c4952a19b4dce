/*
 * Binds the state and listeners layout, which holds two text views. inflate builds
 * R.layout.earnings_call_state_and_listeners_view and passes it to bind. bind finds both texts by
 * id, stores them in final fields and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class EarningsCallStateAndListenersViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.state_text, the first id bind checks.
   */
  @NonNull
  public final AppCompatTextView stateText;

  /**
   * Filled from R.id.listeners_text, received by the constructor as listenersText.
   */
  @NonNull
  public final AppCompatTextView listenerCountTV;

  private EarningsCallStateAndListenersViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView stateText, @NonNull AppCompatTextView listenersText) {
    this.rootView = rootView;
    this.stateText = stateText;
    this.listenerCountTV = listenersText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true; that path
   * needs parent to be non-null.
   */
  @NonNull
  public static EarningsCallStateAndListenersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_state_and_listeners_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallStateAndListenersViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // If state_text is missing, listeners_text is never looked up, so the message names state_text
    // even when both views are absent.
    missingId: {
      id = R.id.state_text;
      AppCompatTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.listeners_text;
      AppCompatTextView listenersText = ViewBindings.findChildViewById(rootView, id);
      if (listenersText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new EarningsCallStateAndListenersViewBinding((ConstraintLayout) rootView, stateText,
          listenersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
