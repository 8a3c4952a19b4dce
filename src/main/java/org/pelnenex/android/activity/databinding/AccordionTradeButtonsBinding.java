/*
 * Ties the accordion_trade_buttons layout to typed fields: inflate creates the view tree, and bind
 * looks up each required child by ID, filling the binding's fields one at a time. All lookups
 * share one labelled block. The first missing view breaks out of it, and the ID held at that
 * moment is turned into a resource name for the exception message.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import org.pelnenex.android.activity.R;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AccordionTradeButtonsBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    public Button actionButton;

    @NonNull
    public ConstraintLayout buttonContainer;

    @NonNull
    public AppCompatTextView primaryText;

    @NonNull
    public AppCompatTextView secondaryText;

    @NonNull
    public AppCompatTextView tertiaryText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static AccordionTradeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the layout's own root. When attachToParent is
    // true the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.accordion_trade_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionTradeButtonsBinding bind(@NonNull View rootView) {
    AccordionTradeButtonsBinding binding = new AccordionTradeButtonsBinding();
    // The cast requires the layout's root to be a ConstraintLayout, and any other root type throws
    // ClassCastException.
    binding.rootView = (ConstraintLayout) rootView;
    // Holds the ID of the lookup in progress, so the error path can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.actionButton;
      binding.actionButton = ViewBindings.findChildViewById(rootView, id);
      if (binding.actionButton == null) {
        break missingId;
      }
      id = R.id.buttonContainer;
      binding.buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (binding.buttonContainer == null) {
        break missingId;
      }
      id = R.id.primaryText;
      binding.primaryText = ViewBindings.findChildViewById(rootView, id);
      if (binding.primaryText == null) {
        break missingId;
      }
      id = R.id.secondaryText;
      binding.secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (binding.secondaryText == null) {
        break missingId;
      }
      id = R.id.tertiaryText;
      binding.tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (binding.tertiaryText == null) {
        break missingId;
      }
      return binding;
    }
    // Reached only through a break. For example, if secondaryText is missing, id still holds
    // R.id.secondaryText and the message names that resource. Fields already set are dropped with
    // the discarded binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
