/*
 * Binds the fragment_subscription_details layout: a ConstraintLayout root with nineteen text
 * views, two buttons and two toolbars, all required. inflate builds the tree and passes its root
 * to bind. bind resolves every child by ID in one fixed order. It returns a binding only when all
 * twenty-three are found and otherwise throws with the resource name of the first ID it missed.
 * The fields are final, so callers get the same view objects for the binding's lifetime.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class FragmentSubscriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton subscribeButton;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView disclaimerText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView featureText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView periodText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView legalText;

  @NonNull
  public final AppCompatTextView trialText;

  /**
   * This toolbar is bound from R.id.toolbar. The separate toolBar field below is bound from the
   * distinct ID R.id.toolBar, and the layout must contain both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView accessUntilPlaceHolderTv;

  @NonNull
  public final AppCompatTextView accessUntilTv;

  @NonNull
  public final AppCompatButton manageSubscriptionButton;

  @NonNull
  public final AppCompatTextView nextPaymentPlaceHolderTv;

  @NonNull
  public final AppCompatTextView nextPaymentTv;

  @NonNull
  public final AppCompatTextView subscriptionDiscTv;

  /**
   * toolBar differs from toolbar only in letter case and is assigned from the last constructor
   * argument. Both are Toolbar, so swapping them compiles and binds the wrong views.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Parameters follow bind's lookup order (price, period, title, description and so on), not the
   * field order. Nineteen of them share the AppCompatTextView type, so the compiler cannot catch a
   * swapped argument: this list and the call in bind must stay in step.
   */
  private FragmentSubscriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView periodText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView featureText, @NonNull AppCompatTextView trialText,
      @NonNull AppCompatButton subscribeButton, @NonNull AppCompatTextView discountText,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView summaryText,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView legalText,
      @NonNull AppCompatTextView disclaimerText, @NonNull Toolbar toolbar, @NonNull AppCompatTextView accessUntilPlaceHolderTv, @NonNull AppCompatTextView accessUntilTv, @NonNull AppCompatButton manageSubscriptionButton, @NonNull AppCompatTextView nextPaymentPlaceHolderTv, @NonNull AppCompatTextView nextPaymentTv, @NonNull AppCompatTextView subscriptionDiscTv, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.subscribeButton = subscribeButton;
    this.detailText = detailText;
    this.disclaimerText = disclaimerText;
    this.discountText = discountText;
    this.descriptionText = descriptionText;
    this.featureText = featureText;
    this.footerText = footerText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.summaryText = summaryText;
    this.periodText = periodText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.legalText = legalText;
    this.trialText = trialText;
    this.toolbar = toolbar;
    this.accessUntilPlaceHolderTv = accessUntilPlaceHolderTv;
    this.accessUntilTv = accessUntilTv;
    this.manageSubscriptionButton = manageSubscriptionButton;
    this.nextPaymentPlaceHolderTv = nextPaymentPlaceHolderTv;
    this.nextPaymentTv = nextPaymentTv;
    this.subscriptionDiscTv = subscriptionDiscTv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for its layout parameters, and the manual addView
    // below attaches it. bind therefore always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_subscription_details, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when a view is missing and the block is left, id
    // holds exactly that view's ID.
    int id;
    missingId: {
      // Lookups stop at the first missing view. If both price_text and toolBar were absent, the
      // exception would name only price_text.
      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.period_text;
      AppCompatTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.feature_text;
      AppCompatTextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.trial_text;
      AppCompatTextView trialText = ViewBindings.findChildViewById(rootView, id);
      if (trialText == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      // The subscribe button is found between the trial and discount texts, matching its place in
      // the constructor's parameter list.
      AppCompatButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.discount_text;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.legal_text;
      AppCompatTextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      AppCompatTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // This lowercase toolbar ID is independent of the toolBar lookup at the end; a layout that
      // defines only one of them still fails.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on the IDs are camelCase (accessUntilPlaceHolderTv and so on) rather than
      // snake_case. Each R.id name must match the layout's ID exactly as written.
      id = R.id.accessUntilPlaceHolderTv;
      AppCompatTextView accessUntilPlaceHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (accessUntilPlaceHolderTv == null) {
        break missingId;
      }

      id = R.id.accessUntilTv;
      AppCompatTextView accessUntilTv = ViewBindings.findChildViewById(rootView, id);
      if (accessUntilTv == null) {
        break missingId;
      }

      id = R.id.manageSubscriptionButton;
      AppCompatButton manageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.nextPaymentPlaceHolderTv;
      AppCompatTextView nextPaymentPlaceHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentPlaceHolderTv == null) {
        break missingId;
      }

      id = R.id.nextPaymentTv;
      AppCompatTextView nextPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentTv == null) {
        break missingId;
      }

      id = R.id.subscriptionDiscTv;
      AppCompatTextView subscriptionDiscTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscTv == null) {
        break missingId;
      }

      // This is the last and most easily confused lookup: R.id.toolBar is a separate ID from
      // R.id.toolbar found above.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and the cast assumes the layout
      // root is a ConstraintLayout.
      return new FragmentSubscriptionDetailsBinding((ConstraintLayout) rootView, priceText,
          periodText, titleText, descriptionText, featureText, trialText, subscribeButton,
          discountText, footerText, noteText, detailText, summaryText, infoText, legalText,
          disclaimerText, toolbar, accessUntilPlaceHolderTv, accessUntilTv, manageSubscriptionButton, nextPaymentPlaceHolderTv, nextPaymentTv, subscriptionDiscTv, toolBar);
    }
    // This is reached only by a break; getResourceName converts the numeric ID left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
