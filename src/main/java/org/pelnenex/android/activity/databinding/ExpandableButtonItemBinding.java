/*
 * Wraps the expandable_button_item layout, which contains a nested included layout bound through
 * AccordianButtonBinding and a separator view. inflate creates the tree and calls bind. bind finds
 * both children by id and builds the nested binding from the first one before checking the second.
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

/**
 * A view binding class for the expandable_button_item.xml layout file
 *
 */
public final class ExpandableButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built by calling AccordianButtonBinding.bind on the child
   * found by id.
   */
  @NonNull
  public final AccordianButtonBinding accordianButton;

  @NonNull
  public final View separatorView;

  private ExpandableButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccordianButtonBinding accordianButton, @NonNull View separatorView) {
    this.rootView = rootView;
    this.accordianButton = accordianButton;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableButtonItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accordianButton;
      // Looked up as a plain View, so any view type with this id passes; its type is left to the
      // nested binding.
      View accordianButton = ViewBindings.findChildViewById(rootView, id);
      if (accordianButton == null) {
        break missingId;
      }
      // Runs before separatorView is checked. If the nested bind throws, that exception leaves
      // this method directly instead of going through the missing-id message below.
      AccordianButtonBinding binding_accordianButton = AccordianButtonBinding.bind(accordianButton);

      id = R.id.separatorView;
      // A plain View, so it only has to exist with this id; no particular subclass is required.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ExpandableButtonItemBinding((ConstraintLayout) rootView,
          binding_accordianButton, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
