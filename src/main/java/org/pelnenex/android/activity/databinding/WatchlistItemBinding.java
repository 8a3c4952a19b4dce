/*
 * Wraps one watchlist row: a line chart, a custom price-change view, a plain View and eight text
 * views, all found below a ConstraintLayout root. inflate creates the row and passes its root to
 * bind. bind looks up these eleven views by id in sequence and throws, naming the first one that
 * is missing. Otherwise it passes them to the private constructor, which stores them in final
 * fields, some under names that differ from their ids or parameters.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.symbol.customviews.CustomPricePercentageChangeView;

public final class WatchlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the horizontalChart parameter, which bind finds under R.id.horizontalChart.
   */
  @NonNull
  public final LineChart watchlistLineChart;

  @NonNull
  public final CustomPricePercentageChangeView priceChange;

  /**
   * Holds the view found by R.id.title6.
   */
  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtSymbol;

  /**
   * Holds the view found by R.id.priceText5, passed to the constructor as txtVolume.
   */
  @NonNull
  public final AppCompatTextView volumeText;

  /**
   * Declared as plain View, so any view class under R.id.changeView is accepted.
   */
  @NonNull
  public final View changeView;

  @NonNull
  public final AppCompatTextView priceChangeTv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatTextView symbolNameTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView symbolText;

  /**
   * Parameter order differs from field order: txtHeader, priceChange, txtSymbol and txtVolume come
   * before the chart. Eight parameters are AppCompatTextView, so swapping two of them still
   * compiles and binds the wrong text.
   */
  private WatchlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtHeader, @NonNull CustomPricePercentageChangeView priceChange,
      @NonNull AppCompatTextView txtSymbol, @NonNull AppCompatTextView txtVolume,
      @NonNull LineChart horizontalChart, @NonNull View changeView, @NonNull AppCompatTextView priceChangeTv, @NonNull AppCompatTextView priceTv, @NonNull AppCompatTextView symbolNameTv, @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView symbolText) {
    this.rootView = rootView;
    this.watchlistLineChart = horizontalChart;
    this.priceChange = priceChange;
    this.txtHeader = txtHeader;
    this.txtSymbol = txtSymbol;
    this.volumeText = txtVolume;
    this.changeView = changeView;
    this.priceChangeTv = priceChangeTv;
    this.priceTv = priceTv;
    this.symbolNameTv = symbolNameTv;
    this.titleTv = titleTv;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's own root, which bind needs; addView then attaches it,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.watchlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor argument order; any null breaks out with id naming that view, and
    // views after it are never searched.
    missingId: {
      id = R.id.title6;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.priceChange;
      CustomPricePercentageChangeView priceChange = ViewBindings.findChildViewById(rootView, id);
      if (priceChange == null) {
        break missingId;
      }

      id = R.id.txtSymbol;
      AppCompatTextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
        break missingId;
      }

      // This id feeds the volumeText field, not a price field.
      id = R.id.priceText5;
      AppCompatTextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.horizontalChart;
      LineChart horizontalChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChart == null) {
        break missingId;
      }

      // The fully qualified R used from here on is the same class as the imported R.
      id = org.pelnenex.android.activity.R.id.changeView;
      View changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.priceChangeTv;
      AppCompatTextView priceChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.priceTv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.symbolNameTv;
      AppCompatTextView symbolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolNameTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.symbolText;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      return new WatchlistItemBinding((ConstraintLayout) rootView, txtHeader, priceChange,
          txtSymbol, txtVolume, horizontalChart, changeView, priceChangeTv, priceTv, symbolNameTv, titleTv, symbolText);
    }
    // For example, if the first ten views are found but R.id.symbolText is not, the message ends
    // with the full resource name of symbolText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
