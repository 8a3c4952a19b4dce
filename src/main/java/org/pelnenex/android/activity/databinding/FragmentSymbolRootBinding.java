/*
 * Binds the symbol screen layout to typed fields. Its root is a ConstraintLayout whose children
 * include app bar, collapsing toolbar, coordinator and swipe refresh layouts, a ViewPager2 with
 * its TabLayout, several custom views from the earningscall package, a search selector with
 * blocker and overlay views, and three included layouts wrapped in their own binding classes. Only
 * bind is provided, so the root must already be inflated. bind resolves twenty-one children in a
 * fixed order and hands each included layout to its nested binding's bind as soon as it is found.
 * It throws, naming the first id it cannot find.
 */
package org.pelnenex.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenEarningsReportCTA;
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsView;
import org.pelnenex.android.activity.earningscall.customeviews.UpcomingEarningsSymbolCTA;
import org.pelnenex.android.activity.earningscall.customeviews.liveevents.YouTubeEventLiveCTA;
import org.pelnenex.android.activity.earningscall.customeviews.liveevents.YouTubeEventUpcomingCTA;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.SearchSelectorView;
import org.pelnenex.android.activity.ui.customviews.symbol.SymbolToolbar;

/**
 * Every field is final and assigned once in the constructor. Three of them, helixSymbolPageAd,
 * symbolNews and viewSymbolDetails, hold nested bindings rather than views.
 */
public final class FragmentSymbolRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Named fab here but filled from the view with id fabCompose, so searching the layout for an id
   * called fab will not find it.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * A nested binding whose getRoot is the included view found by R.id.helixSymbolPageAd; its
   * children are reached through this object.
   */
  @NonNull
  public final HelixSymbolPageAdBinding helixSymbolPageAd;

  @NonNull
  public final SymbolScreenLiveEarningsView liveCTA;

  @NonNull
  public final SymbolScreenEarningsReportCTA reportCTA;

  @NonNull
  public final View searchSelectionBlocker;

  @NonNull
  public final SearchSelectorView searchSelector;

  @NonNull
  public final SwipeRefreshLayout srlSymbolRoot;

  /**
   * A nested binding over the included news layout; only the binding is kept, not the raw view.
   */
  @NonNull
  public final SymbolNewsLayoutBinding symbolNews;

  @NonNull
  public final SymbolToolbar symbolToolbar;

  @NonNull
  public final ViewPager2 symbolViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SimpleDraweeView tradePartnershipImageButton;

  @NonNull
  public final UpcomingEarningsSymbolCTA upcomingCTA;

  /**
   * Exposed only as SymbolRootHeaderBinding, so callers reach the header root through its getRoot.
   */
  @NonNull
  public final SymbolRootHeaderBinding viewSymbolDetails;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  @NonNull
  public final YouTubeEventLiveCTA youTubeEventLiveCTA;

  @NonNull
  public final YouTubeEventUpcomingCTA youTubeEventUpcomingCTA;

  /**
   * Declared last and looked up last in bind, so a layout missing it fails only after all twenty
   * other children were found.
   */
  @NonNull
  public final View searchOverlay;

  /**
   * Private so instances come only from bind. Several parameters share the type View, such as
   * searchSelectionBlocker and searchOverlay, so swapping two of them in the call would still
   * compile; the call in bind must follow this exact order.
   */
  private FragmentSymbolRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton fabCompose,
      @NonNull HelixSymbolPageAdBinding helixSymbolPageAd,
      @NonNull SymbolScreenLiveEarningsView liveCTA,
      @NonNull SymbolScreenEarningsReportCTA reportCTA, @NonNull View searchSelectionBlocker,
      @NonNull SearchSelectorView searchSelector, @NonNull SwipeRefreshLayout srlSymbolRoot,
      @NonNull SymbolNewsLayoutBinding symbolNews, @NonNull SymbolToolbar symbolToolbar,
      @NonNull ViewPager2 symbolViewPager, @NonNull TabLayout tabLayout,
      @NonNull SimpleDraweeView tradePartnershipImageButton,
      @NonNull UpcomingEarningsSymbolCTA upcomingCTA,
      @NonNull SymbolRootHeaderBinding viewSymbolDetails, @NonNull BlockingWaitIndicator waitIndicator,
      @NonNull YouTubeEventLiveCTA youTubeEventLiveCTA,
      @NonNull YouTubeEventUpcomingCTA youTubeEventUpcomingCTA, @NonNull View searchOverlay) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fabCompose;
    this.helixSymbolPageAd = helixSymbolPageAd;
    this.liveCTA = liveCTA;
    this.reportCTA = reportCTA;
    this.searchSelectionBlocker = searchSelectionBlocker;
    this.searchSelector = searchSelector;
    this.srlSymbolRoot = srlSymbolRoot;
    this.symbolNews = symbolNews;
    this.symbolToolbar = symbolToolbar;
    this.symbolViewPager = symbolViewPager;
    this.tabLayout = tabLayout;
    this.tradePartnershipImageButton = tradePartnershipImageButton;
    this.upcomingCTA = upcomingCTA;
    this.viewSymbolDetails = viewSymbolDetails;
    this.waitIndicator = waitIndicator;
    this.youTubeEventLiveCTA = youTubeEventLiveCTA;
    this.youTubeEventUpcomingCTA = youTubeEventUpcomingCTA;
    this.searchOverlay = searchOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymbolRootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, leaving id set to the
    // child that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fabCompose;
      FloatingActionButton fabCompose = ViewBindings.findChildViewById(rootView, id);
      if (fabCompose == null) {
        break missingId;
      }

      id = R.id.helixSymbolPageAd;
      // Looked up as a plain View because only the nested binding needs its concrete children.
      View helixSymbolPageAd = ViewBindings.findChildViewById(rootView, id);
      if (helixSymbolPageAd == null) {
        break missingId;
      }
      // This runs between lookups, so any exception from the nested bind stops the outer search
      // before liveCTA is checked.
      HelixSymbolPageAdBinding binding_helixSymbolPageAd = HelixSymbolPageAdBinding.bind(helixSymbolPageAd);

      id = R.id.liveCTA;
      SymbolScreenLiveEarningsView liveCTA = ViewBindings.findChildViewById(rootView, id);
      if (liveCTA == null) {
        break missingId;
      }

      id = R.id.reportCTA;
      SymbolScreenEarningsReportCTA reportCTA = ViewBindings.findChildViewById(rootView, id);
      if (reportCTA == null) {
        break missingId;
      }

      id = R.id.searchSelectionBlocker;
      View searchSelectionBlocker = ViewBindings.findChildViewById(rootView, id);
      if (searchSelectionBlocker == null) {
        break missingId;
      }

      id = R.id.searchSelector;
      SearchSelectorView searchSelector = ViewBindings.findChildViewById(rootView, id);
      if (searchSelector == null) {
        break missingId;
      }

      id = R.id.srlSymbolRoot;
      SwipeRefreshLayout srlSymbolRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlSymbolRoot == null) {
        break missingId;
      }

      id = R.id.symbolNews;
      View symbolNews = ViewBindings.findChildViewById(rootView, id);
      if (symbolNews == null) {
        break missingId;
      }
      // Same pattern for the included news layout: the view is found, wrapped at once, and only
      // the wrapper is passed on.
      SymbolNewsLayoutBinding binding_symbolNews = SymbolNewsLayoutBinding.bind(symbolNews);

      id = R.id.symbolToolbar;
      SymbolToolbar symbolToolbar = ViewBindings.findChildViewById(rootView, id);
      if (symbolToolbar == null) {
        break missingId;
      }

      id = R.id.symbolViewPager;
      ViewPager2 symbolViewPager = ViewBindings.findChildViewById(rootView, id);
      if (symbolViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tradePartnershipImageButton;
      SimpleDraweeView tradePartnershipImageButton = ViewBindings.findChildViewById(rootView, id);
      if (tradePartnershipImageButton == null) {
        break missingId;
      }

      id = R.id.upcomingCTA;
      UpcomingEarningsSymbolCTA upcomingCTA = ViewBindings.findChildViewById(rootView, id);
      if (upcomingCTA == null) {
        break missingId;
      }

      id = R.id.viewSymbolDetails;
      View viewSymbolDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewSymbolDetails == null) {
        break missingId;
      }
      // The header is wrapped before waitIndicator and the later views are checked, so its nested
      // bind runs even if a later lookup then fails.
      SymbolRootHeaderBinding binding_viewSymbolDetails = SymbolRootHeaderBinding.bind(viewSymbolDetails);

      id = R.id.waitIndicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      id = R.id.youTubeEventLiveCTA;
      YouTubeEventLiveCTA youTubeEventLiveCTA = ViewBindings.findChildViewById(rootView, id);
      if (youTubeEventLiveCTA == null) {
        break missingId;
      }

      id = R.id.youTubeEventUpcomingCTA;
      YouTubeEventUpcomingCTA youTubeEventUpcomingCTA = ViewBindings.findChildViewById(rootView, id);
      if (youTubeEventUpcomingCTA == null) {
        break missingId;
      }

      id = R.id.searchOverlay;
      View searchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the arguments are positional and must match the
      // constructor order exactly.
      return new FragmentSymbolRootBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbarLayout, coordinatorLayout, fabCompose, binding_helixSymbolPageAd,
          liveCTA, reportCTA, searchSelectionBlocker, searchSelector, srlSymbolRoot,
          binding_symbolNews, symbolToolbar, symbolViewPager, tabLayout, tradePartnershipImageButton,
          upcomingCTA, binding_viewSymbolDetails, waitIndicator, youTubeEventLiveCTA,
          youTubeEventUpcomingCTA, searchOverlay);
    }
    // For example, when every child through tabLayout is present but tradePartnershipImageButton
    // is absent, the break leaves id at R.id.tradePartnershipImageButton, and getResourceName
    // yields its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
