/*
 * Binds the earnings_calendar_header_v2 layout: a ConstraintLayout root with two text views, a
 * RecyclerView, two plain views and a price-change text view. inflate produces the tree and passes
 * the root to bind. bind resolves the six children in a fixed order and throws, naming the first
 * missing id, if any lookup returns null. The public fields are final and set once in the private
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

public final class EarningsCalendarHeaderV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the firstText2 id, and secondText from secondText2. The recycler view uses
   * recyclerView6, the same id that EarningsCallCarouselBinding looks up.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * feather and positionSize are typed only as View, so callers get no subclass methods through
   * them without a cast.
   */
  @NonNull
  public final View feather;

  @NonNull
  public final View positionSize;

  @NonNull
  public final AppCompatTextView priceChangeTextView;

  private EarningsCalendarHeaderV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull RecyclerView recyclerView, @NonNull View feather, @NonNull View positionSize, @NonNull AppCompatTextView priceChangeTextView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.recyclerView = recyclerView;
    this.feather = feather;
    this.positionSize = positionSize;
    this.priceChangeTextView = priceChangeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsCalendarHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false; the parent, if
    // non-null, only lends layout params.
    View root = inflater.inflate(R.layout.earnings_calendar_header_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCalendarHeaderV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Checks firstText2, secondText2, recyclerView6, feather, positionSize, then
    // priceChangeTextView, and breaks at the first null.
    missingId: {
      id = R.id.firstText2;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText2;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.recyclerView6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so these ids resolve
      // exactly like the earlier ones.
      id = org.pelnenex.android.activity.R.id.feather;
      View feather = ViewBindings.findChildViewById(rootView, id);
      if (feather == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.positionSize;
      View positionSize = ViewBindings.findChildViewById(rootView, id);
      if (positionSize == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.priceChangeTextView;
      AppCompatTextView priceChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new EarningsCalendarHeaderV2Binding((ConstraintLayout) rootView, firstText, secondText,
          recyclerView, feather, positionSize, priceChangeTextView);
    }
    // Reports one id only, the one whose lookup failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
