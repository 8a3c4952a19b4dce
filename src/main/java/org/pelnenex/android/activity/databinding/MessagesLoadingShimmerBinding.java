/*
 * Wraps a ConstraintLayout root inflated from R.layout.messages_loading_shimmer, with no child
 * references. bind only casts the root, so it never throws the missing-view error the other
 * bindings use, though a root of another type throws ClassCastException.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessagesLoadingShimmerBinding implements ViewBinding {
  /**
   * Not final: bind assigns it after the no-argument constructor runs.
   */
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static MessagesLoadingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messages_loading_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesLoadingShimmerBinding bind(@NonNull View rootView) {
    MessagesLoadingShimmerBinding binding = new MessagesLoadingShimmerBinding();
    binding.rootView = (ConstraintLayout) rootView;
    return binding;
  }
}
