/*
 * Binds the price_details_view_layout_v2 content, which is inflated straight into a parent, to a
 * guideline, two CustomPricePercentageChangeView instances and seventeen text views. inflate
 * appends the layout's content to parent and calls bind on parent, so parent becomes the root
 * returned by getRoot. bind resolves all twenty children by id in a fixed order and stops at the
 * first absent one, throwing with that id's resource name. The binding is built only when every
 * lookup succeeds.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.customviews.CustomPricePercentageChangeView;

public final class PriceDetailsViewLayoutV2Binding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, not a view created by the inflater, and
   * it is stored without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout helper; bind requires it as strictly as the text views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CustomPricePercentageChangeView pricePercentageChangeView;

  @NonNull
  public final AppCompatTextView tvCountryValue;

  @NonNull
  public final AppCompatTextView tvHighValue;

  @NonNull
  public final AppCompatTextView tvIndustry;

  @NonNull
  public final AppCompatTextView tvLowValue;

  @NonNull
  public final AppCompatTextView tvSector1;

  @NonNull
  public final AppCompatTextView tvSector2;

  @NonNull
  public final AppCompatTextView tvSectorValue1;

  @NonNull
  public final AppCompatTextView tvSectorValue2;

  @NonNull
  public final AppCompatTextView tvTag1;

  /**
   * Looked up between tvTag1 and pricePercentageChangeView2, so it is checked before the second
   * change view.
   */
  @NonNull
  public final AppCompatTextView changeLabel;

  /**
   * A separate instance from pricePercentageChangeView, found under its own id, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final CustomPricePercentageChangeView pricePercentageChangeView2;

  @NonNull
  public final AppCompatTextView tvTag2;

  @NonNull
  public final AppCompatTextView tvTag3;

  @NonNull
  public final AppCompatTextView detailText11;

  @NonNull
  public final AppCompatTextView detailText2;

  @NonNull
  public final AppCompatTextView detailText4;

  @NonNull
  public final AppCompatTextView detailText6;

  @NonNull
  public final AppCompatTextView detailText8;

  /**
   * The parameter order matches both the field declaration order and the argument order in bind;
   * with many parameters of the same type, a swap would still compile but would bind the wrong
   * views.
   */
  private PriceDetailsViewLayoutV2Binding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull CustomPricePercentageChangeView pricePercentageChangeView,
      @NonNull AppCompatTextView tvCountryValue,
      @NonNull AppCompatTextView tvHighValue, @NonNull AppCompatTextView tvIndustry,
      @NonNull AppCompatTextView tvLowValue, @NonNull AppCompatTextView tvSector1,
      @NonNull AppCompatTextView tvSector2, @NonNull AppCompatTextView tvSectorValue1,
      @NonNull AppCompatTextView tvSectorValue2, @NonNull AppCompatTextView tvTag1,
      @NonNull AppCompatTextView changeLabel,
      @NonNull CustomPricePercentageChangeView pricePercentageChangeView2,
      @NonNull AppCompatTextView tvTag2, @NonNull AppCompatTextView tvTag3, @NonNull AppCompatTextView detailText11, @NonNull AppCompatTextView detailText2, @NonNull AppCompatTextView detailText4, @NonNull AppCompatTextView detailText6, @NonNull AppCompatTextView detailText8) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pricePercentageChangeView = pricePercentageChangeView;
    this.tvCountryValue = tvCountryValue;
    this.tvHighValue = tvHighValue;
    this.tvIndustry = tvIndustry;
    this.tvLowValue = tvLowValue;
    this.tvSector1 = tvSector1;
    this.tvSector2 = tvSector2;
    this.tvSectorValue1 = tvSectorValue1;
    this.tvSectorValue2 = tvSectorValue2;
    this.tvTag1 = tvTag1;
    this.changeLabel = changeLabel;
    this.pricePercentageChangeView2 = pricePercentageChangeView2;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.detailText11 = detailText11;
    this.detailText2 = detailText2;
    this.detailText4 = detailText4;
    this.detailText6 = detailText6;
    this.detailText8 = detailText8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailsViewLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null parent into
    // a NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why its return value is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.price_details_view_layout_v2, parent);
    // bind searches all of parent, so ids need to be unique within it; a matching id from another
    // child of parent can be found first.
    return bind(parent);
  }

  @NonNull
  public static PriceDetailsViewLayoutV2Binding bind(@NonNull View rootView) {
    // id always holds the lookup being attempted; for instance, if pricePercentageChangeView and
    // detailText8 are both missing, guideline passes, the break at pricePercentageChangeView
    // fires, and the message names that id.
    int id;
    missingId: {
      // Whatever view is found under this id must be a Guideline, or the assignment throws
      // ClassCastException.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pricePercentageChangeView;
      CustomPricePercentageChangeView pricePercentageChangeView =
          ViewBindings.findChildViewById(rootView, id);
      if (pricePercentageChangeView == null) {
        break missingId;
      }

      id = R.id.tvCountryValue;
      AppCompatTextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvHighValue;
      AppCompatTextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      AppCompatTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvLowValue;
      AppCompatTextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tvSector1;
      AppCompatTextView tvSector1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSector1 == null) {
        break missingId;
      }

      id = R.id.tvSector2;
      AppCompatTextView tvSector2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSector2 == null) {
        break missingId;
      }

      id = R.id.tvSectorValue1;
      AppCompatTextView tvSectorValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectorValue1 == null) {
        break missingId;
      }

      id = R.id.tvSectorValue2;
      AppCompatTextView tvSectorValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectorValue2 == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      AppCompatTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      // changeLabel is found only if the inflated content has a view with this id, and that view
      // must be an AppCompatTextView.
      id = R.id.changeLabel;
      AppCompatTextView changeLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.pricePercentageChangeView2;
      CustomPricePercentageChangeView pricePercentageChangeView2 =
          ViewBindings.findChildViewById(rootView, id);
      if (pricePercentageChangeView2 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      AppCompatTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      AppCompatTextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      // The detailText lookups run 11, 2, 4, 6, 8, so a missing detailText11 is reported ahead of
      // any of the others.
      id = R.id.detailText11;
      AppCompatTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.detailText2;
      AppCompatTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detailText4;
      AppCompatTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.detailText6;
      AppCompatTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.detailText8;
      AppCompatTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups return non-null; the root is passed as a plain View,
      // so no cast can fail here.
      return new PriceDetailsViewLayoutV2Binding(rootView, guideline, pricePercentageChangeView,
          tvCountryValue, tvHighValue, tvIndustry, tvLowValue, tvSector1, tvSector2,
          tvSectorValue1, tvSectorValue2, tvTag1, changeLabel, pricePercentageChangeView2, tvTag2,
          tvTag3, detailText11, detailText2, detailText4, detailText6, detailText8);
    }
    // If an id is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
