package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Toolbar binding with back, clear and search icons plus an edit field. It offers only bind, so
 * the caller inflates or includes the layout and passes its root.
 */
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
   * A nested ConstraintLayout, distinct from the root returned by getRoot.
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
   * All seven children must exist under rootView, and the first absent one in the order below is
   * named in the NullPointerException. rootView must itself be a ConstraintLayout or the final
   * cast throws.
   */
  @NonNull
  public static SearchOnlyToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362288;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362288);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362565;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362565);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131364210;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131364210);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131364213;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131364213);
      if (container == null) {
        break missingId;
      }

      id = 2131364217;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364217);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364219;
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131364219);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131364725;
      View divider = ViewBindings.findChildViewById(rootView, 2131364725);
      if (divider == null) {
        break missingId;
      }

      return new SearchOnlyToolbarBinding((ConstraintLayout) rootView, backButton, clearButton,
          searchIcon, container, titleText, searchInput, divider);
    }
    // getResourceName throws Resources.NotFoundException rather than returning null when
    // rootView's resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
