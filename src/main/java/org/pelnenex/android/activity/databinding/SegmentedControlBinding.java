/*
 * Binds the segmented_control layout's root and its two required children, divider and
 * labelContainer, to fields. inflate builds the view tree and hands its root to bind, which either
 * returns a filled binding or throws, naming the first child id it could not find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for the segmented_control.xml layout file.
 * To view this layout, refer to the `segmented_control.xml` layout file
 */
public final class SegmentedControlBinding implements ViewBinding {

    private ConstraintLayout root;

    @NonNull
    public View divider;
    @NonNull
    public LinearLayout labelContainer;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

  @NonNull
  public static SegmentedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind receives the new root itself
    // rather than the parent; when attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.segmented_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedControlBinding bind(@NonNull View rootView) {
    SegmentedControlBinding binding = new SegmentedControlBinding();
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both children exist.
    binding.root = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.divider;
      binding.divider = ViewBindings.findChildViewById(rootView, id);
      if (binding.divider == null) {
        break missingId;
      }
      id = R.id.labelContainer;
      binding.labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (binding.labelContainer == null) {
        break missingId;
      }
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
