/*
 * Binds a block of price detail text views that are inflated directly into a caller-supplied
 * parent. inflate adds the price_details_view_layout content to parent and then calls bind on
 * parent itself, so the binding's root is that parent rather than a view of its own. bind looks up
 * one plain View and eighteen text views by id in a fixed order. It either builds the binding or
 * throws, naming the first absent id.
 */
package org.pelnenex.android.activity.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class PriceDetailsViewLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate that is the parent, which may also hold
   * children unrelated to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryValue;

  @NonNull
  public final TextView tvHighValue;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvLowValue;

  @NonNull
  public final TextView tvSector1;

  @NonNull
  public final TextView tvSector2;

  @NonNull
  public final TextView tvSectorValue1;

  @NonNull
  public final TextView tvSectorValue2;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final View view;

  /**
   * The detailText fields are AppCompatTextView rather than TextView, so views at those ids must
   * be that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView detailText1;

  @NonNull
  public final AppCompatTextView detailText11;

  @NonNull
  public final AppCompatTextView detailText3;

  @NonNull
  public final AppCompatTextView detailText5;

  @NonNull
  public final AppCompatTextView detailText7;

  @NonNull
  public final AppCompatTextView detailText9;

  /**
   * The root is stored as a plain View with no cast, so any view type is accepted as long as every
   * id resolves.
   */
  private PriceDetailsViewLayoutBinding(@NonNull View rootView, @NonNull View view,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryValue, @NonNull TextView tvHighValue,
      @NonNull TextView tvIndustry, @NonNull TextView tvLowValue, @NonNull TextView tvSector1,
      @NonNull TextView tvSector2, @NonNull TextView tvSectorValue1,
      @NonNull TextView tvSectorValue2, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull AppCompatTextView detailText1, @NonNull AppCompatTextView detailText11, @NonNull AppCompatTextView detailText3, @NonNull AppCompatTextView detailText5, @NonNull AppCompatTextView detailText7, @NonNull AppCompatTextView detailText9) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvCountryValue = tvCountryValue;
    this.tvHighValue = tvHighValue;
    this.tvIndustry = tvIndustry;
    this.tvLowValue = tvLowValue;
    this.tvSector1 = tvSector1;
    this.tvSector2 = tvSector2;
    this.tvSectorValue1 = tvSectorValue1;
    this.tvSectorValue2 = tvSectorValue2;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.view = view;
    this.detailText1 = detailText1;
    this.detailText11 = detailText11;
    this.detailText3 = detailText3;
    this.detailText5 = detailText5;
    this.detailText7 = detailText7;
    this.detailText9 = detailText9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check throws a NullPointerException
    // naming parent before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so its return value is not needed;
    // each further call adds another copy, and bind may then return views from an earlier copy.
    inflater.inflate(R.layout.price_details_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PriceDetailsViewLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; for example, if tvSector2 and detailText9 are both absent,
    // every check through tvSector1 passes, the break at tvSector2 fires, and the message names
    // tvSector2.
    int id;
    missingId: {
      // The search runs under the given root, and after inflate that root is the parent, so a view
      // with the same id elsewhere in that parent can be returned instead of the one from this
      // layout.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryValue;
      TextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tvHighValue;
      TextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvLowValue;
      TextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tvSector1;
      TextView tvSector1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSector1 == null) {
        break missingId;
      }

      id = R.id.tvSector2;
      TextView tvSector2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSector2 == null) {
        break missingId;
      }

      id = R.id.tvSectorValue1;
      TextView tvSectorValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectorValue1 == null) {
        break missingId;
      }

      id = R.id.tvSectorValue2;
      TextView tvSectorValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSectorValue2 == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      // The detailText lookups run in the order 1, 11, 3, 5, 7, 9, so a missing detailText11 is
      // reported before a missing detailText3.
      id = R.id.detailText1;
      AppCompatTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detailText11;
      AppCompatTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.detailText3;
      AppCompatTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detailText5;
      AppCompatTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.detailText7;
      AppCompatTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.detailText9;
      AppCompatTextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with view second, not the field
      // declaration order.
      return new PriceDetailsViewLayoutBinding(rootView, view, tvCountry, tvCountryValue,
          tvHighValue, tvIndustry, tvLowValue, tvSector1, tvSector2, tvSectorValue1, tvSectorValue2,
          tvTag1, tvTag2, tvTag3, detailText1, detailText11, detailText3, detailText5, detailText7, detailText9);
    }
    // Reached only through a break, after id was set to the lookup that failed; getResourceName
    // gives a package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
