package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.avatar.EdgeAvatar;

/**
 * Binds a prediction footer with a ConstraintLayout root. Only bind is offered, so callers supply
 * an already inflated view.
 */
public final class PricePredictionFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAvatar is an EdgeAvatar, so the view at this id must be of that type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EdgeAvatar btnAvatar;

  @NonNull
  public final AppCompatButton btnBelow;

  @NonNull
  public final AppCompatTextView btnCenterText;

  @NonNull
  public final AppCompatTextView btnDayPrice;

  @NonNull
  public final AppCompatTextView btnPriceTarget;

  @NonNull
  public final AppCompatTextView footerTextView;

  @NonNull
  public final AppCompatTextView userName;

  private PricePredictionFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EdgeAvatar btnAvatar, @NonNull AppCompatButton btnBelow,
      @NonNull AppCompatTextView btnCenterText, @NonNull AppCompatTextView btnDayPrice,
      @NonNull AppCompatTextView btnPriceTarget, @NonNull AppCompatTextView footerTextView,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.btnAvatar = btnAvatar;
    this.btnBelow = btnBelow;
    this.btnCenterText = btnCenterText;
    this.btnDayPrice = btnDayPrice;
    this.btnPriceTarget = btnPriceTarget;
    this.footerTextView = footerTextView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricePredictionFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each view is required. Lookups run in field order and stop at the first missing one, leaving
    // its id in id.
    missingId: {
      id = R.id.btnAvatar;
      EdgeAvatar btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btnBelow;
      AppCompatButton btnBelow = ViewBindings.findChildViewById(rootView, id);
      if (btnBelow == null) {
        break missingId;
      }

      id = R.id.btnCenterText;
      AppCompatTextView btnCenterText = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterText == null) {
        break missingId;
      }

      id = R.id.btnDayPrice;
      AppCompatTextView btnDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnDayPrice == null) {
        break missingId;
      }

      id = R.id.btnPriceTarget;
      AppCompatTextView btnPriceTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceTarget == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      AppCompatTextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new PricePredictionFooterViewBinding((ConstraintLayout) rootView, btnAvatar, btnBelow,
          btnCenterText, btnDayPrice, btnPriceTarget, footerTextView, userName);
    }
    // The message gives the resource name of the first missing view, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
