/*
 * Binds a dialog layout made of a button, a title, a divider and a RecyclerView under a
 * ConstraintLayout root. inflate builds the layout and then always calls bind, so both ways of
 * getting a binding run the same lookups. They also share the same failure: a NullPointerException
 * naming the first missing ID, checked in the order button3, titleText21, divider11,
 * recyclerView10.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class SearchBySymbolDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchBySymbolDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatTextView titleText,
      @NonNull View divider, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBySymbolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create layout params from
    // parent. The view is added to parent separately, and only when attachToParent is true. Either
    // way, the layout's own root is what bind receives.
    View root = inflater.inflate(R.layout.search_by_symbol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view in order, so views found before it are discarded. A found view
   * of the wrong class throws ClassCastException.
   */
  @NonNull
  public static SearchBySymbolDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button3;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button3);
      if (button == null) {
        break missingId;
      }

      id = R.id.titleText21;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText21);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider11);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView10;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView10);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a root of any
      // other class throws ClassCastException here.
      return new SearchBySymbolDialogBinding((ConstraintLayout) rootView, button, titleText, divider,
          recyclerView);
    }
    // id still holds the ID assigned just before the failed lookup, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
