/*
 * Binds the trending_card_v2 layout to ten typed child views: two Fresco SimpleDraweeView images,
 * two MPAndroidChart LineChart charts and six text views. inflate inflates the layout without
 * attaching it, adds it to the parent on request and calls bind. bind searches the root's children
 * for each ID in turn. Only when all ten are found is the root cast to ConstraintLayout and the
 * holder built. Otherwise the first missing ID is reported by name in a NullPointerException.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import org.pelnenex.android.activity.R;

public final class TrendingCardV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView thumbnailImage;

  /**
   * priceChart and lineChart are filled from two different IDs, priceChart and lineChart, so bind
   * requires both charts in the layout.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView symbolText;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final SimpleDraweeView ivLogo;

  private TrendingCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView thumbnailImage, @NonNull LineChart priceChart,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView symbolText, @NonNull AppCompatTextView changeText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText, @NonNull LineChart lineChart, @NonNull SimpleDraweeView ivLogo) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.priceChart = priceChart;
    this.dateText = dateText;
    this.nameText = nameText;
    this.symbolText = symbolText;
    this.changeText = changeText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.lineChart = lineChart;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the card root itself; attaching happens
    // separately below only when requested.
    View root = inflater.inflate(R.layout.trending_card_v2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingCardV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor-argument order, and id is overwritten before each one so the
      // failure path always knows which view was missing.
      id = R.id.thumbnailImage;
      SimpleDraweeView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.priceChart;
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.dateText2;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.nameText8;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.symbolText5;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      // From here the IDs use the fully qualified R class, which is the same class as the imported
      // R, so behaviour is unchanged.
      id = org.pelnenex.android.activity.R.id.changeText;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.ivLogo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The holder is built only after every lookup succeeds; the root cast throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new TrendingCardV2Binding((ConstraintLayout) rootView, thumbnailImage, priceChart,
          dateText, nameText, symbolText, changeText, titleText, valueText, lineChart, ivLogo);
    }
    // Example: if dateText2 is absent, id still holds R.id.dateText2 here, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
