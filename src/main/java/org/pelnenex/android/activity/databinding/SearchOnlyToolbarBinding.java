/*
 * Binds a toolbar layout made of back, clear and search-icon images, an inner container, a title,
 * a text input and a divider, all under a ConstraintLayout root. There is no inflate method, so
 * bind works on a root that was already inflated. Each of the seven children is looked up in a
 * fixed order. Any absence ends the lookups with a NullPointerException naming that ID, and the
 * fields, which are final and set only in the private constructor, are never partly filled.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class SearchOnlyToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * A nested ConstraintLayout found under container11, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final View divider;

  private SearchOnlyToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatImageView searchIcon, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatEditText searchInput,
      @NonNull View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.container = container;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in declaration order. For example, if backButton, clearButton and
   * searchIcon are found but container11 is not, the exception names container11 and the three
   * views already found are dropped.
   */
  @NonNull
  public static SearchOnlyToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.clearButton);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.searchIcon);
      if (searchIcon == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so the view under container11 has to be that class or a
      // subclass, or ClassCastException is thrown.
      id = R.id.container11;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container11);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleText22;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText22);
      if (titleText == null) {
        break missingId;
      }

      // The input is cast to AppCompatEditText, so the layout element under searchInput has to be
      // that class or a subclass.
      id = R.id.searchInput;
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.searchInput);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.divider12;
      // Left as a plain View with no cast, so any view class under divider12 is accepted.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider12);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, after all seven children are found.
      return new SearchOnlyToolbarBinding((ConstraintLayout) rootView, backButton, clearButton,
          searchIcon, container, titleText, searchInput, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
