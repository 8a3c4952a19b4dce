/*
 * Binds the views of the symbol_search_fragment layout to typed fields. inflate builds the view
 * tree without attaching it, adds it to the parent only on request, and then hands it to bind.
 * bind looks up each required child by id and either constructs the binding or throws an exception
 * naming the first missing id. The root ConstraintLayout is held twice: as the private root that
 * getRoot returns and as the public rootContainer. Every field is final and set once in the
 * private constructor, so a binding reflects only the tree it was built from.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

public final class SymbolSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addSymbolLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView done;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView popularTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * Private, so instances come only from bind, which has already checked that each child argument
   * is non-null.
   */
  private SymbolSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addSymbolLayout, @NonNull Barrier barrier, @NonNull View delimiter,
      @NonNull TextView done, @NonNull ConstraintLayout rootContainer,
      @NonNull Toolbar mainToolbar, @NonNull TextView popularTitle,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIcon,
      @NonNull EditText searchText, @NonNull TextView titleTV,
      @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.addSymbolLayout = addSymbolLayout;
    this.barrier = barrier;
    this.delimiter = delimiter;
    this.done = done;
    this.rootContainer = rootContainer;
    this.mainToolbar = mainToolbar;
    this.popularTitle = popularTitle;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.titleTV = titleTV;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply the root's layout params, while the method
    // decides on attaching by itself below.
    View root = inflater.inflate(R.layout.symbol_search_fragment, parent, false);
    if (attachToParent) {
      // parent is marked nullable but is used here, so passing attachToParent as true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolSearchFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view. Lookups run in the listed order, so only the first missing view is reported.
    missingId: {
      id = R.id.addSymbolLayout;
      // findChildViewById searches the children of rootView, and the generic result is cast on
      // assignment. A view of another class under this id therefore fails with ClassCastException
      // rather than returning null.
      ConstraintLayout addSymbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSymbolLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // This step does no lookup, because the root itself is the container. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, even though it sits
      // between the done and main_toolbar steps.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The snake_case id main_toolbar feeds the camelCase field mainToolbar; the id must match
      // the layout exactly.
      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.popularTitle;
      TextView popularTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.waitIndicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // rootContainer is passed twice, filling both the private rootView and the public
      // rootContainer field.
      return new SymbolSearchFragmentBinding(rootContainer, addSymbolLayout, barrier,
          delimiter, done, rootContainer, mainToolbar, popularTitle, recyclerView, searchIcon,
          searchText, titleTV, waitIndicator);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so a missing searchText reports that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding; the exception replaces the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
