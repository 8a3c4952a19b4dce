/*
 * Holds typed references to the views of the item_subscription_plan_detail layout, whose root is a
 * CardView. inflate builds the view tree from that layout and hands it to bind, which looks up
 * fourteen descendants by id in a fixed order and passes them to the private constructor. bind can
 * also be called directly on a view that already exists. A binding is only created when every
 * lookup succeeds, so each public field is non-null for the life of the object.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ItemSubscriptionPlanDetailBinding implements ViewBinding {
  /**
   * Root of the item, kept private and returned by getRoot with its CardView type, so callers need
   * no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final AppCompatButton subscribeButton;

  @NonNull
  public final AppCompatTextView textMostPopular;

  @NonNull
  public final AppCompatTextView textOfferMsg;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView textPlanPrice;

  @NonNull
  public final AppCompatTextView textPlanPricePeriod;

  @NonNull
  public final AppCompatTextView textPlanPeriodDetails;

  @NonNull
  public final AppCompatTextView textPlanNotAvailable;

  @NonNull
  public final AppCompatTextView eighthText;

  /**
   * Private so that instances only come from bind, which has already found every argument; the
   * constructor only stores the references and checks nothing.
   */
  private ItemSubscriptionPlanDetailBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull AppCompatButton subscribeButton,
      @NonNull AppCompatTextView textMostPopular, @NonNull AppCompatTextView textOfferMsg,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView textPlanPrice,
      @NonNull AppCompatTextView textPlanPricePeriod, @NonNull AppCompatTextView textPlanPeriodDetails,
      @NonNull AppCompatTextView textPlanNotAvailable, @NonNull AppCompatTextView eighthText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.guideline = guideline;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.subscribeButton = subscribeButton;
    this.textMostPopular = textMostPopular;
    this.textOfferMsg = textOfferMsg;
    this.thirdText = thirdText;
    this.textPlanPrice = textPlanPrice;
    this.textPlanPricePeriod = textPlanPricePeriod;
    this.textPlanPeriodDetails = textPlanPeriodDetails;
    this.textPlanNotAvailable = textPlanNotAvailable;
    this.eighthText = eighthText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root gets layout params
   * generated from parent but is not added to it. When attachToParent is true the root is added
   * afterwards by addView, and parent must then be non-null. Attaching this way keeps the inflated
   * root as the view handed to bind. An inflate call that attaches would return the parent
   * instead.
   */
  @NonNull
  public static ItemSubscriptionPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view. Lookups run in the order below, and the first null
   * breaks out of the labelled block to build the error, skipping every later lookup.
   */
  @NonNull
  public static ItemSubscriptionPlanDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Leaving this block by break means a lookup returned null; the only normal way out is the
    // return at its end.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      AppCompatButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.textMostPopular;
      AppCompatTextView textMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (textMostPopular == null) {
        break missingId;
      }

      id = R.id.textOfferMsg;
      AppCompatTextView textOfferMsg = ViewBindings.findChildViewById(rootView, id);
      if (textOfferMsg == null) {
        break missingId;
      }

      id = R.id.thirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.textPlanPrice;
      AppCompatTextView textPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPrice == null) {
        break missingId;
      }

      id = R.id.textPlanPricePeriod;
      AppCompatTextView textPlanPricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPricePeriod == null) {
        break missingId;
      }

      id = R.id.textPlanPeriodDetails;
      AppCompatTextView textPlanPeriodDetails = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPeriodDetails == null) {
        break missingId;
      }

      id = R.id.textPlanNotAvailable;
      AppCompatTextView textPlanNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textPlanNotAvailable == null) {
        break missingId;
      }

      id = R.id.eighthText;
      AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, and only after every child lookup
      // has passed.
      return new ItemSubscriptionPlanDetailBinding((CardView) rootView, recyclerView, guideline,
          firstLayout, secondLayout, thirdLayout, subscribeButton, textMostPopular, textOfferMsg, thirdText,
          textPlanPrice, textPlanPricePeriod, textPlanPeriodDetails, textPlanNotAvailable, eighthText);
    }
    // Turns the id into its full resource name, so a missing guideline gives a message ending in
    // id/guideline. The NullPointerException is thrown rather than returned, so a caller never
    // receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
