/*
 * Binds the fragment_explore_parent layout: a ViewPager2, a Material TabLayout and a
 * SearchOnlyToolbar inside a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * looks the three children up in that order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.toolbar.SearchOnlyToolbar;

public final class FragmentExploreParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SearchOnlyToolbar searchToolbar;

  private FragmentExploreParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull SearchOnlyToolbar searchToolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is attached below when attachToParent is true and
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_explore_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pager comes from R.id.pager2 and tabLayout from R.id.tabLayout2. These are distinct from
      // the R.id.pager and R.id.tabLayout that FragmentEarningsCallPlayerEmbeddedBinding reads.
      id = R.id.pager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      SearchOnlyToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // All three children were found; the cast requires a ConstraintLayout root.
      return new FragmentExploreParentBinding((ConstraintLayout) rootView, pager, tabLayout,
          searchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
