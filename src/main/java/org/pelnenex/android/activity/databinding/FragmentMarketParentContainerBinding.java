/*
 * Gives typed access to the ten required child views of the market container layout, such as its
 * app bar, pager, two tab rows, index view and toolbar. inflate builds the hierarchy from
 * R.layout.fragment_market_parent_container and passes its root to bind. bind resolves each child
 * by id in a fixed order. It either returns an immutable instance or throws a NullPointerException
 * that names the first id it could not find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.home.indexview.IndexViewV2;
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar;

public final class FragmentMarketParentContainerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that class; a root of any
   * other class fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ViewPager2 viewPager;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final View placeholderView;

  /**
   * Looked up under R.id.tabLayout3; secondaryTabLayout is a different TabLayout with its own id.
   */
  public final TabLayout tabLayout;

  public final IndexViewV2 indexView;

  public final AppCompatTextView headerText;

  public final TabLayout secondaryTabLayout;

  public final PelnenexToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private FragmentMarketParentContainerBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, ViewPager2 viewPager,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      View placeholderView, TabLayout tabLayout, IndexViewV2 indexView,
      AppCompatTextView headerText, TabLayout secondaryTabLayout,
      PelnenexToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.viewPager = viewPager;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.placeholderView = placeholderView;
    this.tabLayout = tabLayout;
    this.indexView = indexView;
    this.headerText = headerText;
    this.secondaryTabLayout = secondaryTabLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true; parent must be non-null in that case or addView
   * throws. The root is then passed to bind, so a layout missing a required id fails here rather
   * than later.
   */
  public static FragmentMarketParentContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_parent_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before each lookup, so when one fails it still holds the id being searched.
   * For example, if the app bar is found but R.id.viewPager is not, control leaves the block with
   * id equal to R.id.viewPager, and the later views are never searched. findChildViewById searches
   * the root's descendants, not the root itself.
   */
  public static FragmentMarketParentContainerBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tabLayout3;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.indexView;
      IndexViewV2 indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.headerText2;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.secondaryTabLayout;
      TabLayout secondaryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      PelnenexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMarketParentContainerBinding((ConstraintLayout) rootView, appBarLayout,
          viewPager, collapsingToolbar, coordinatorLayout, placeholderView, tabLayout, indexView,
          headerText, secondaryTabLayout, toolbar);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
