/*
 * Binds a layout whose ConstraintLayout root holds an inner container, an icon and a
 * SegmentedCountrySelector custom view. inflate builds it from R.layout.change_experience_layout
 * and calls bind. bind finds the three children by id and returns them only if every one is
 * present.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector;

public final class ChangeExperienceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SegmentedCountrySelector countrySelector;

  private ChangeExperienceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull SegmentedCountrySelector countrySelector) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.countrySelector = countrySelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeExperienceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // inflate passes parent for layout params and adds the root to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.change_experience_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeExperienceLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // container comes from R.id.container2 and icon from R.id.icon5, so the layout must use
      // these exact ids.
      id = R.id.container2;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon5;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The lookup is assigned to a SegmentedCountrySelector local, so the view with this id must
      // be that class or a subclass; otherwise the assignment throws ClassCastException.
      id = R.id.countrySelector;
      SegmentedCountrySelector countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      return new ChangeExperienceLayoutBinding((ConstraintLayout) rootView, container, icon,
          countrySelector);
    }
    // Reached only through a break, with id naming the absent child. For example, a missing
    // countrySelector is reported after container2 and icon5 have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
