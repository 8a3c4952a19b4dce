/*
 * Binds the fundamental fragment's CoordinatorLayout root to a nested ContentFundamentalBinding.
 * bind finds the child with R.id.content and delegates its binding to
 * ContentFundamentalBinding.bind. Only bind is offered, so the caller must inflate the layout
 * itself before calling it.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

/**
 * Fragment Fundamental binding class
 */
public final class FragmentFundamentalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentFundamentalBinding content;

  private FragmentFundamentalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentFundamentalBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundamentalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content view is handed whole to the nested binding; this class keeps only that
      // binding, not the view itself.
      ContentFundamentalBinding binding_content = ContentFundamentalBinding.bind(content);

      // The cast requires a CoordinatorLayout root.
      return new FragmentFundamentalBinding((CoordinatorLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
