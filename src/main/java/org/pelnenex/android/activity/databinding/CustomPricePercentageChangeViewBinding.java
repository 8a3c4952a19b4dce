/*
 * Binds a price change view: a LinearLayoutCompat root with five text views for price, percentage,
 * change, price change and an up or down arrow. inflate builds
 * R.layout.custom_price_percentage_change_view and passes it to bind. bind resolves the five
 * children by id in turn and either returns a fully populated binding or throws, naming the first
 * missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class CustomPricePercentageChangeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Set from the constructor's percentageText parameter, which bind finds through
   * R.id.percentageText.
   */
  @NonNull
  public final AppCompatTextView percentageChangeTv;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatTextView priceChangeTv;

  @NonNull
  public final AppCompatTextView upDownArrowTv;

  private CustomPricePercentageChangeViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView percentageText,
      @NonNull AppCompatTextView changeText, @NonNull AppCompatTextView priceChangeTv, @NonNull AppCompatTextView upDownArrowTv) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.percentageChangeTv = percentageText;
    this.changeText = changeText;
    this.priceChangeTv = priceChangeTv;
    this.upDownArrowTv = upDownArrowTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPricePercentageChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_price_percentage_change_view, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPricePercentageChangeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it holds the id that was not found. If
    // priceText3 and percentageText resolve but changeText5 does not, the exception names
    // changeText5, and priceChangeTv and upDownArrowTv are not searched.
    missingId: {
      id = R.id.priceText3;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.percentageText;
      AppCompatTextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.changeText5;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      // The qualified R is the same class as the imported one, so the lookup works the same as the
      // ones above.
      id = org.pelnenex.android.activity.R.id.priceChangeTv;
      AppCompatTextView priceChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.upDownArrowTv;
      AppCompatTextView upDownArrowTv = ViewBindings.findChildViewById(rootView, id);
      if (upDownArrowTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
      return new CustomPricePercentageChangeViewBinding((LinearLayoutCompat) rootView, priceText,
          percentageText, changeText, priceChangeTv, upDownArrowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
