/*
 * Binds a carousel section with a ConstraintLayout root that holds a RecyclerView and a title text
 * view. inflate inflates R.layout.recently_viewed_prefill_carousel_layout, attaches it only when
 * asked, and calls bind. bind looks up the list and then the title, throws a NullPointerException
 * naming the first missing ID, and otherwise returns a binding built through the private
 * constructor.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class RecentlyViewedPrefillCarouselLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID listCarousel.
   */
  @NonNull
  public final RecyclerView carouselList;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The listCarousel parameter is stored as carouselList, so code that searches by field name will
   * not find the layout ID.
   */
  private RecentlyViewedPrefillCarouselLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listCarousel, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.carouselList = listCarousel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyViewedPrefillCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies parent-based layout parameters, and the
    // explicit addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.recently_viewed_prefill_carousel_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyViewedPrefillCarouselLayoutBinding bind(@NonNull View rootView) {
    int id;
    // listCarousel is checked before txtTitle, so if both are missing, the exception names
    // listCarousel.
    missingId: {
      id = R.id.listCarousel;
      RecyclerView listCarousel = ViewBindings.findChildViewById(rootView, id);
      if (listCarousel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RecentlyViewedPrefillCarouselLayoutBinding((ConstraintLayout) rootView,
          listCarousel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
