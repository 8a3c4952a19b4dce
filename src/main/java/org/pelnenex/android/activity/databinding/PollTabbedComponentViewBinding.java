/*
 * Builds or wraps the poll_tabbed_component_view tree and exposes its PollTabbedComponentView
 * child. bind first creates an empty instance through the implicit constructor, assigns the root,
 * and then fills tabbedComponentView directly.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.pelnenex.android.activity.poll.view.PollTabbedComponentView;

public final class PollTabbedComponentViewBinding implements ViewBinding {
  /**
   * Not final, because bind assigns it right after construction.
   */
  private ConstraintLayout rootView;

  public PollTabbedComponentView tabbedComponentView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollTabbedComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives bind the layout's own ConstraintLayout; addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.poll_tabbed_component_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollTabbedComponentViewBinding bind(@NonNull View rootView) {
    PollTabbedComponentViewBinding binding = new PollTabbedComponentViewBinding();
    // The root is cast and stored before the child lookup, so a wrong root type fails first with
    // ClassCastException.
    binding.rootView = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.tabbedComponentView;
      // The result goes straight into the field. When it is null the break leads to the throw, so
      // the partly filled instance is discarded and never returned.
      binding.tabbedComponentView = ViewBindings.findChildViewById(rootView, id);
      if (binding.tabbedComponentView == null) {
        break missingId;
      }
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
