/*
 * Holds typed references to the views of a prices layout whose root is a ConstraintLayout. bind
 * looks up twelve required child views by resource ID in a fixed order. It stops at the first one
 * that is not found and throws a NullPointerException naming that ID. When every view is present,
 * bind hands them to the private constructor, which stores them in public final fields; getRoot
 * then returns the root that was passed to bind.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class PricesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID chartLayout, not an ID matching the field name.
   */
  @NonNull
  public final ConstraintLayout priceSincePostLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with ID footerLayout2.
   */
  @NonNull
  public final ConstraintLayout legacyPriceSincePostLayout;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * Filled from the view with ID tvChange.
   */
  @NonNull
  public final AppCompatTextView changeText;

  /**
   * Filled from the view with ID followers1.
   */
  @NonNull
  public final AppCompatTextView volumeText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Parameters follow bind's lookup order rather than the field order, and bind passes them by
   * position, so swapping two parameters of the same type would compile but bind the wrong views.
   */
  private PricesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDivider, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout priceSincePostLayout,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView tvAction,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout legacyPriceSincePostLayout,
      @NonNull AppCompatTextView changeText, @NonNull View separatorView,
      @NonNull AppCompatTextView volumeText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.priceSincePostLayout = priceSincePostLayout;
    this.contentLayout = contentLayout;
    this.legacyPriceSincePostLayout = legacyPriceSincePostLayout;
    this.itemDivider = itemDivider;
    this.itemList = itemList;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tvAction = tvAction;
    this.changeText = changeText;
    this.volumeText = volumeText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must pass a view inflated from the matching layout; the unconditional
   * ConstraintLayout cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static PricesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // ID; for example, if chartLayout is absent, the lookups for itemList and the rest never run.
    missingId: {
      id = R.id.itemDivider;
      // findChildViewById is generic, so a view found under the right ID but of another class
      // fails with ClassCastException at this assignment rather than returning null.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.subtitleText3;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText13;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      ConstraintLayout priceSincePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceSincePostLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.contentLayout13;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout2;
      ConstraintLayout legacyPriceSincePostLayout = ViewBindings.findChildViewById(rootView, id);
      if (legacyPriceSincePostLayout == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.followers1;
      AppCompatTextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.valueText3;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so the constructor never receives null.
      return new PricesLayoutBinding((ConstraintLayout) rootView, itemDivider, subtitleText,
          titleText, priceSincePostLayout, itemList, tvAction, contentLayout, legacyPriceSincePostLayout, changeText,
          separatorView, volumeText, valueText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // chartLayout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
