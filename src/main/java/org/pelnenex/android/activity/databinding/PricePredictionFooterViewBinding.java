/*
 * Binds a footer laid out in a ConstraintLayout: an EdgeAvatar, a button and five text views. It
 * offers only bind, which takes an existing tree and finds each child by id in a fixed order. It
 * throws on the first id that is missing; only after all lookups succeed is the root cast to
 * ConstraintLayout.
 */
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

public final class PricePredictionFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar is an EdgeAvatar, so the view at this id must be of that type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EdgeAvatar avatar;

  /**
   * Found under id btnBelow; titleText and valueText likewise come from btnCenterText and
   * btnDayPrice, so these field names and ids differ.
   */
  @NonNull
  public final AppCompatButton createPredictionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView btnPriceTarget;

  /**
   * Found under id footerTextView; userName below matches its id.
   */
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * The parameter order matches both the field order and the argument order in bind.
   */
  private PricePredictionFooterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EdgeAvatar avatar, @NonNull AppCompatButton createPredictionButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView btnPriceTarget, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.createPredictionButton = createPredictionButton;
    this.titleText = titleText;
    this.valueText = valueText;
    this.btnPriceTarget = btnPriceTarget;
    this.footerText = footerText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricePredictionFooterViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; for example, if btnDayPrice and userName are both missing,
    // the avatar, the button and titleText pass, the break at btnDayPrice fires, and the message
    // names btnDayPrice.
    int id;
    missingId: {
      id = R.id.btnAvatar;
      EdgeAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnBelow;
      AppCompatButton createPredictionButton = ViewBindings.findChildViewById(rootView, id);
      if (createPredictionButton == null) {
        break missingId;
      }

      id = R.id.btnCenterText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.btnDayPrice;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.btnPriceTarget;
      AppCompatTextView btnPriceTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceTarget == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven children were found, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view message.
      return new PricePredictionFooterViewBinding((ConstraintLayout) rootView, avatar, createPredictionButton,
          titleText, valueText, btnPriceTarget, footerText, userName);
    }
    // getResourceName returns the id's full name in package:type/entry form, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
