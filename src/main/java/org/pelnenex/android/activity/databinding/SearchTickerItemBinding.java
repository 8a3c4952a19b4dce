/*
 * Binds a ticker search row under a ConstraintLayout root, holding a logo image, symbol and name
 * texts, and an image button. inflate builds the layout and then calls bind. bind finds the four
 * children in the order avatar5, symbolText3, nameText7, button4, and reports the first one
 * missing by its resource name.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import org.pelnenex.android.activity.R;

public final class SearchTickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView logo;

  @NonNull
  public final AppCompatTextView symbolText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageButton actionButton;

  private SearchTickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView logo, @NonNull AppCompatTextView symbolText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatImageButton actionButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.symbolText = symbolText;
    this.nameText = nameText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. The view is attached to parent only when
    // attachToParent is true, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.search_ticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with ID avatar5 is stored as logo, and further down button4 is stored as
      // actionButton, which has to be an AppCompatImageButton.
      id = R.id.avatar5;
      SimpleDraweeView logo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.avatar5);
      if (logo == null) {
        break missingId;
      }

      id = R.id.symbolText3;
      AppCompatTextView symbolText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.symbolText3);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.nameText7;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameText7);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.button4);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrong root class is reported only once
      // every child has been found.
      return new SearchTickerItemBinding((ConstraintLayout) rootView, logo, symbolText, nameText,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
