/*
 * Binds the fragment_top_changers layout to typed fields for its app bar, collapsing toolbar,
 * included header, message container and text, recycler view and wait indicator. Its root is a
 * CoordinatorLayout rather than a ConstraintLayout. inflate creates the root from the layout and
 * calls bind, or a caller binds an existing root directly. bind resolves seven children in order,
 * wraps the included header in RankingRowHeaderBinding, and throws, naming the first id it cannot
 * find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

/**
 * getRoot returns CoordinatorLayout, so changing this screen's root type means changing the field,
 * the constructor parameter, getRoot and the cast in bind together.
 */
public final class FragmentTopChangersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding over the included header view; its children are reached through this object,
   * not through lookups on the root.
   */
  @NonNull
  public final RankingRowHeaderBinding headerView;

  @NonNull
  public final LinearLayoutCompat messageDisclaimerContainer;

  @NonNull
  public final AppCompatTextView messageTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * Private so instances come only from bind, after every argument was checked for null.
   */
  private FragmentTopChangersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RankingRowHeaderBinding headerView,
      @NonNull LinearLayoutCompat messageDisclaimerContainer,
      @NonNull AppCompatTextView messageTV, @NonNull RecyclerView recyclerView,
      @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.headerView = headerView;
    this.messageDisclaimerContainer = messageDisclaimerContainer;
    this.messageTV = messageTV;
    this.recyclerView = recyclerView;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopChangersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while parent still supplies its layout params;
    // attachment happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_top_changers, parent, false);
    if (attachToParent) {
      // This runs before bind, so the root stays attached to parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopChangersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor, with id left at the
    // child that failed.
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

      id = R.id.headerView;
      // Looked up as a plain View because it is handed whole to RankingRowHeaderBinding.bind.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception from the nested bind surfaces
      // before messageDisclaimerContainer is checked.
      RankingRowHeaderBinding binding_headerView = RankingRowHeaderBinding.bind(headerView);

      id = R.id.messageDisclaimerContainer;
      LinearLayoutCompat messageDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.messageTV;
      AppCompatTextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.waitIndicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a root of another type throws
      // ClassCastException only after all seven children were found.
      return new FragmentTopChangersBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, binding_headerView, messageDisclaimerContainer, messageTV, recyclerView,
          waitIndicator);
    }
    // For example, a root lacking recyclerView passes five lookups and breaks with id set to
    // R.id.recyclerView, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
