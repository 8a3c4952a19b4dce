/*
 * Wraps the fragment_ranking_v2 layout in a ViewBinding whose public final fields hold its
 * required child views. inflate builds the view tree and passes it to bind, which looks up each
 * child by id and builds a nested RankingRowHeaderBinding for the included header. bind calls the
 * private constructor only after every lookup succeeds, so a missing child ends with a
 * NullPointerException instead of a null field.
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

public final class FragmentRankingV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RankingRowHeaderBinding rankingRowHeader;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * Private, so instances come only from bind, which passes its arguments in this parameter order.
   */
  private FragmentRankingV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RankingRowHeaderBinding rankingRowHeader,
      @NonNull LinearLayoutCompat layoutContainer, @NonNull AppCompatTextView headerText,
      @NonNull RecyclerView recyclerView, @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.rankingRowHeader = rankingRowHeader;
    this.layoutContainer = layoutContainer;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_ranking_v2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching and breaks on the first null, so the code after the block
    // names exactly that view; with both app_bar and header_text absent, only app_bar is reported.
    missingId: {
      id = R.id.app_bar;
      // The generic result is cast to the local's type on assignment, so a view with this id but
      // another class throws ClassCastException rather than yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ranking_row_header;
      View rankingRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankingRowHeader == null) {
        break missingId;
      }
      // The included header is stored as a RankingRowHeaderBinding built from the found view, and
      // that nested bind runs before the remaining lookups.
      RankingRowHeaderBinding binding_rankingRowHeader = RankingRowHeaderBinding.bind(rankingRowHeader);

      id = R.id.layout_container;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wait_indicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all seven lookups succeed, and it fails with
      // ClassCastException for any other root type.
      return new FragmentRankingV2Binding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, binding_rankingRowHeader, layoutContainer, headerText, recyclerView,
          waitIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
