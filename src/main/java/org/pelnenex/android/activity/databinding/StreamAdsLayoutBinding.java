/*
 * Binds stream_ads_layout, a LinearLayout holding a nested ad-free stream layout, a divider, a
 * frame container and a second divider. inflate builds the tree and calls bind, which looks up
 * each child and wraps the nested layout in its own binding. This binding is constructed only
 * after all four lookups succeed.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class StreamAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of an included layout rather than a view; its own children are reached through it.
   */
  @NonNull
  public final NewAdFreeStreamLayoutBinding adFreeStream;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View streamAdCellDivider;

  /**
   * divider comes before container here, unlike the field order. divider and streamAdCellDivider
   * share the View type, so swapped arguments still compile.
   */
  private StreamAdsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewAdFreeStreamLayoutBinding adFreeStream, @NonNull View divider,
      @NonNull FrameLayout container, @NonNull View streamAdCellDivider) {
    this.rootView = rootView;
    this.adFreeStream = adFreeStream;
    this.divider = divider;
    this.container = container;
    this.streamAdCellDivider = streamAdCellDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamAdsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adFreeStream;
      View adFreeStream = ViewBindings.findChildViewById(rootView, id);
      if (adFreeStream == null) {
        break missingId;
      }
      // The nested binding is built before divider9 is looked up, so it is created even when a
      // later lookup fails and this method throws.
      NewAdFreeStreamLayoutBinding binding_adFreeStream = NewAdFreeStreamLayoutBinding.bind(adFreeStream);

      // Ids differ from the field names: divider comes from divider9 and container from
      // container12.
      id = R.id.divider9;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.container12;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The fully qualified R resolves to the same class as the imported R.
      id = org.pelnenex.android.activity.R.id.streamAdCellDivider;
      View streamAdCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (streamAdCellDivider == null) {
        break missingId;
      }

      return new StreamAdsLayoutBinding((LinearLayout) rootView, binding_adFreeStream, divider,
          container, streamAdCellDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
