/*
 * Binds a header made of an arrow image and a label under a ConstraintLayout root. Unlike the
 * other bindings, it creates the instance first and then fills its non-final fields one lookup at
 * a time inside bind. inflate inflates R.layout.rank_header_text_with_arrow, attaches it only when
 * asked, and then calls bind.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RankHeaderTextWithArrowBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public AppCompatImageView arrowImage;

  @NonNull
  public AppCompatTextView labelText;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankHeaderTextWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rank_header_text_with_arrow, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankHeaderTextWithArrowBinding bind(@NonNull View rootView) {
    // The instance exists before any lookup, so a missing view leaves it half filled; it is then
    // dropped, because the method throws instead of returning it.
    RankHeaderTextWithArrowBinding binding = new RankHeaderTextWithArrowBinding();
    // The root is cast and stored first, so a wrong root type fails before any child lookup.
    binding.rootView = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.arrowImage;
      binding.arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (binding.arrowImage == null) {
        break missingId;
      }
      id = R.id.labelText;
      binding.labelText = ViewBindings.findChildViewById(rootView, id);
      if (binding.labelText == null) {
        break missingId;
      }
      return binding;
    }
    // id still holds whichever of arrowImage or labelText was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
