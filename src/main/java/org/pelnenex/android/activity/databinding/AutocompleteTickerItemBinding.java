/*
 * Wraps an inflated autocomplete ticker row. It holds the ConstraintLayout root plus the avatar
 * image and the symbol and name text views, so callers reach them without repeated lookups.
 * inflate builds the view from R.layout.autocomplete_ticker_item and hands it to bind. bind
 * resolves each child by id and either returns a filled binding or throws.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import org.pelnenex.android.activity.R;

public final class AutocompleteTickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final AppCompatTextView symbol;

  @NonNull
  public final AppCompatTextView name;

  private AutocompleteTickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull AppCompatTextView symbol,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.symbol = symbol;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteTickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; the root is
    // added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.autocomplete_ticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteTickerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The avatar field is looked up by R.id.avatar5, not by an id named avatar.
      id = R.id.avatar5;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.symbol;
      AppCompatTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new AutocompleteTickerItemBinding((ConstraintLayout) rootView, avatar, symbol, name);
    }
    // Reached only through a break. For example, if symbol is absent, id still equals R.id.symbol
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
