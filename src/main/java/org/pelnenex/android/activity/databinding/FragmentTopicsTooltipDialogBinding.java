/*
 * Wraps the inflated tooltip dialog layout in typed fields, so callers reach the spotlight overlay
 * and the nested tooltip card without their own view lookups. Both inflate methods inflate the
 * layout, optionally add it to a parent, and pass the root to bind. bind finds each required child
 * and builds the instance. A missing child ends in an exception, never in a partly filled binding.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.SpotlightOverlayView;

/**
 * View binding for fragment_topics_tooltip_dialog.xml. The topics tooltip dialog: the spotlight overlay and the tooltip card.
 */
public final class FragmentTopicsTooltipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpotlightOverlayView spotlightOverlay;

  @NonNull
  public final ViewTopicsTooltipBinding tooltipBinding;

  private FragmentTopicsTooltipDialogBinding(@NonNull FrameLayout rootView, @NonNull SpotlightOverlayView spotlightOverlay, @NonNull ViewTopicsTooltipBinding tooltipBinding) {
    this.rootView = rootView;
    this.spotlightOverlay = spotlightOverlay;
    this.tooltipBinding = tooltipBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsTooltipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsTooltipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params, while
    // attaching stays with the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_topics_tooltip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsTooltipDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried, so
    // the exception below names the exact missing view.
    missingId: {
      id = R.id.spotlightOverlay;
      SpotlightOverlayView spotlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (spotlightOverlay == null) {
        break missingId;
      }

      id = R.id.tooltipBinding;
      View tooltipBinding = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBinding == null) {
        break missingId;
      }
      // The found child is wrapped in its own binding, which callers reach through the
      // tooltipBinding field.
      ViewTopicsTooltipBinding binding_tooltipBinding = ViewTopicsTooltipBinding.bind(tooltipBinding);

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new FragmentTopicsTooltipDialogBinding((FrameLayout) rootView, spotlightOverlay, binding_tooltipBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
