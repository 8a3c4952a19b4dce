/*
 * Binds an existing view tree for the symbol about screen: a ConstraintLayout root containing a
 * NestedScrollView, an overview LinearLayoutCompat with name and sector texts, a tags section with
 * a FlexboxLayout, a footer text and a representatives container. There is no inflate method, so
 * callers must build the tree themselves and pass its root to bind. bind resolves eight views by
 * ID in a fixed order. It returns a binding holding all of them or throws naming the first ID
 * missing.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import org.pelnenex.android.activity.R;

public final class FragmentSymbolAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final FlexboxLayout tagsFlexbox;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final LinearLayoutCompat overviewLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView sectorText;

  @NonNull
  public final LinearLayoutCompat tagsLayout;

  /**
   * This is looked up under the camelCase ID R.id.representativesContainer, unlike the snake_case
   * IDs of the other views.
   */
  @NonNull
  public final ConstraintLayout representativesContainer;

  /**
   * Parameters follow bind's lookup order (scroll view, overview, name, sector, tags layout,
   * flexbox, footer, representatives), not the field order.
   */
  private FragmentSymbolAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayoutCompat overviewLayout,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView sectorText,
      @NonNull LinearLayoutCompat tagsLayout, @NonNull FlexboxLayout tagsFlexbox,
      @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout representativesContainer) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.tagsFlexbox = tagsFlexbox;
    this.nameText = nameText;
    this.overviewLayout = overviewLayout;
    this.scrollView = scrollView;
    this.sectorText = sectorText;
    this.tagsLayout = tagsLayout;
    this.representativesContainer = representativesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout whose tree contains all eight IDs. A wrong root type fails
   * at the cast, and a missing ID fails with NullPointerException.
   */
  @NonNull
  public static FragmentSymbolAboutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id at the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.scroll_view;
      // Every later lookup also searches from rootView, so views are found whether or not they sit
      // inside this scroll view.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.overview_layout;
      LinearLayoutCompat overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sector_text;
      AppCompatTextView sectorText = ViewBindings.findChildViewById(rootView, id);
      if (sectorText == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayoutCompat tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_flexbox;
      // tagsFlexbox comes from the Google flexbox library and is bound like any other child view.
      FlexboxLayout tagsFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlexbox == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.representativesContainer;
      ConstraintLayout representativesContainer = ViewBindings.findChildViewById(rootView, id);
      if (representativesContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; arguments must stay in the constructor's
      // parameter order.
      return new FragmentSymbolAboutBinding((ConstraintLayout) rootView, scrollView,
          overviewLayout, nameText, sectorText, tagsLayout, tagsFlexbox, footerText, representativesContainer);
    }
    // This is reached only by a break; getResourceName turns the missing numeric ID into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
