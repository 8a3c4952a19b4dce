/*
 * Gives typed access to the news fragment layout. inflate builds the layout from
 * R.layout.fragment_news, and bind resolves eight required children, from the app bar through
 * emptyTextView, in a fixed order. A missing child stops binding with a NullPointerException that
 * names its id. Otherwise the immutable instance exposes the list, tabs, wait indicator and title
 * text, and its root through getRoot.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

public final class FragmentNewsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatTextView titleText;

  public final TabLayout tabLayout;

  /**
   * Named newsRecyclerView but filled from the constructor's recyclerView argument, which bind
   * finds under R.id.recyclerView2.
   */
  public final RecyclerView newsRecyclerView;

  public final CoordinatorLayout coordinatorLayout;

  public final BlockingWaitIndicator waitIndicator;

  @NonNull
  public final AppCompatTextView emptyTextView;

  /**
   * Private, so bind is the only caller, and it calls this only once all eight lookups succeeded.
   */
  private FragmentNewsBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView titleText, TabLayout tabLayout,
      RecyclerView recyclerView, CoordinatorLayout coordinatorLayout,
      BlockingWaitIndicator waitIndicator, @NonNull AppCompatTextView emptyTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.newsRecyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.waitIndicator = waitIndicator;
    this.emptyTextView = emptyTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters, then adds the root
   * when attachToParent is true; parent must be non-null in that case. bind runs on the new root,
   * so a missing required id throws from this call.
   */
  public static FragmentNewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each lookup, so it names the view that failed. For example, if
   * the app bar and collapsing toolbar resolve but R.id.titleText10 does not, the break leaves id
   * equal to R.id.titleText10 and the remaining five views are not searched. The final cast
   * requires a ConstraintLayout root.
   */
  public static FragmentNewsBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.titleText10;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tabLayout5;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout2;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.waitIndicator2;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.emptyTextView;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      return new FragmentNewsBinding((ConstraintLayout) rootView, appBarLayout, collapsingToolbar,
          titleText, tabLayout, recyclerView, coordinatorLayout, waitIndicator, emptyTextView);
    }
    // Only a break reaches here; the first missing id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
