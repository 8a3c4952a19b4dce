/*
 * Binds the home screen layout's views to typed fields: toolbar labels, tooltip parts, scroll and
 * refresh containers, and several custom home views. inflate builds the fragment_home tree and
 * passes its root to bind. bind finds each required view by id in a fixed order, binds the
 * included toolbar layout through its own binding class, and builds the instance through the
 * private constructor. The first id that cannot be found ends the lookups and raises a
 * NullPointerException naming that resource, so a returned binding holds a non-null value in each
 * field.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.home.customviews.bannerad.HomeBannerAdView;
import org.pelnenex.android.activity.home.customviews.watchlist.WatchlistView;
import org.pelnenex.android.activity.home.experience.ExperienceChangeView;
import org.pelnenex.android.activity.home.indexview.IndexViewV2;
import org.pelnenex.android.activity.home.trending.TrendingView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout before it is stored
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomToolbar;

  @NonNull
  public final ConstraintLayout cryptoToolTipLayout;

  @NonNull
  public final AppCompatImageView cryptoToolTipPointer;

  @NonNull
  public final AppCompatTextView cryptoToolTipText;

  /**
   * Filled from the view whose resource id is experienceView, not experienceChangeView, so
   * searches of the layout should use that id.
   */
  @NonNull
  public final ExperienceChangeView experienceChangeView;

  @NonNull
  public final HomeBannerAdView homeBannerAdView;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final NestedScrollView homeNestedScrollView;

  @NonNull
  public final AppCompatTextView homeToolBarWatchlist;

  @NonNull
  public final AppCompatTextView homeToolbarCommunity;

  @NonNull
  public final AppCompatTextView homeToolbarExplore;

  /**
   * Holds a nested binding rather than a view. bind finds the included layout's root by id and
   * wraps it with HomeToolbarLayoutBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final HomeToolbarLayoutBinding homeToolbarLayout;

  @NonNull
  public final AppCompatTextView homeToolbarMarket;

  @NonNull
  public final AppCompatTextView homeToolbarNotifications;

  @NonNull
  public final AppCompatTextView homeToolbarProfile;

  @NonNull
  public final IndexViewV2 indexView;

  /**
   * Typed as plain View, as is notificationsHitStart, so only View methods such as click listeners
   * and visibility are available without a cast.
   */
  @NonNull
  public final View notificationsHitArea;

  @NonNull
  public final View notificationsHitStart;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView toolbarNotificationsCount;

  @NonNull
  public final TrendingView trendingView;

  @NonNull
  public final FloatingActionButton watchlistComposeFloatingButton;

  @NonNull
  public final WatchlistView watchlistView;

  /**
   * Private, so instances come only from bind, which supplies each argument after checking it is
   * non-null. Each argument goes to the field of the same name, except experienceView, which is
   * stored in experienceChangeView.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomToolbar, @NonNull ConstraintLayout cryptoToolTipLayout,
      @NonNull AppCompatImageView cryptoToolTipPointer,
      @NonNull AppCompatTextView cryptoToolTipText, @NonNull ExperienceChangeView experienceView,
      @NonNull HomeBannerAdView homeBannerAdView, @NonNull ConstraintLayout homeContainer,
      @NonNull NestedScrollView homeNestedScrollView,
      @NonNull AppCompatTextView homeToolBarWatchlist,
      @NonNull AppCompatTextView homeToolbarCommunity,
      @NonNull AppCompatTextView homeToolbarExplore,
      @NonNull HomeToolbarLayoutBinding homeToolbarLayout,
      @NonNull AppCompatTextView homeToolbarMarket,
      @NonNull AppCompatTextView homeToolbarNotifications,
      @NonNull AppCompatTextView homeToolbarProfile, @NonNull IndexViewV2 indexView,
      @NonNull View notificationsHitArea, @NonNull View notificationsHitStart,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView toolbarNotificationsCount, @NonNull TrendingView trendingView,
      @NonNull FloatingActionButton watchlistComposeFloatingButton,
      @NonNull WatchlistView watchlistView) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.cryptoToolTipLayout = cryptoToolTipLayout;
    this.cryptoToolTipPointer = cryptoToolTipPointer;
    this.cryptoToolTipText = cryptoToolTipText;
    this.experienceChangeView = experienceView;
    this.homeBannerAdView = homeBannerAdView;
    this.homeContainer = homeContainer;
    this.homeNestedScrollView = homeNestedScrollView;
    this.homeToolBarWatchlist = homeToolBarWatchlist;
    this.homeToolbarCommunity = homeToolbarCommunity;
    this.homeToolbarExplore = homeToolbarExplore;
    this.homeToolbarLayout = homeToolbarLayout;
    this.homeToolbarMarket = homeToolbarMarket;
    this.homeToolbarNotifications = homeToolbarNotifications;
    this.homeToolbarProfile = homeToolbarProfile;
    this.indexView = indexView;
    this.notificationsHitArea = notificationsHitArea;
    this.notificationsHitStart = notificationsHitStart;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarNotificationsCount = toolbarNotificationsCount;
    this.trendingView = trendingView;
    this.watchlistComposeFloatingButton = watchlistComposeFloatingButton;
    this.watchlistView = watchlistView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout parameters. Attaching,
    // when asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here. A null parent is valid only when attachToParent is false.
      parent.addView(root);
    }
    // Any required view missing from the inflated tree surfaces as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id left on the id that was not found, and
    // the code after the block reports it. Because the lookups run in this order, the earliest
    // missing id in the sequence is the one named when several are absent.
    missingId: {
      id = R.id.bottomToolbar;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ConstraintLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.cryptoToolTipLayout;
      ConstraintLayout cryptoToolTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoToolTipLayout == null) {
        break missingId;
      }

      id = R.id.cryptoToolTipPointer;
      AppCompatImageView cryptoToolTipPointer = ViewBindings.findChildViewById(rootView, id);
      if (cryptoToolTipPointer == null) {
        break missingId;
      }

      id = R.id.cryptoToolTipText;
      AppCompatTextView cryptoToolTipText = ViewBindings.findChildViewById(rootView, id);
      if (cryptoToolTipText == null) {
        break missingId;
      }

      id = R.id.experienceView;
      ExperienceChangeView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.homeBannerAdView;
      HomeBannerAdView homeBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerAdView == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      ConstraintLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.homeNestedScrollView;
      NestedScrollView homeNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeNestedScrollView == null) {
        break missingId;
      }

      id = R.id.homeToolBarWatchlist;
      AppCompatTextView homeToolBarWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (homeToolBarWatchlist == null) {
        break missingId;
      }

      id = R.id.homeToolbarCommunity;
      AppCompatTextView homeToolbarCommunity = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarCommunity == null) {
        break missingId;
      }

      id = R.id.homeToolbarExplore;
      AppCompatTextView homeToolbarExplore = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarExplore == null) {
        break missingId;
      }

      id = R.id.homeToolbarLayout;
      // Looked up as a plain View because this id marks an included layout, whose own children are
      // bound separately on the next line.
      View homeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. The
      // remaining lookups continue only after it returns.
      HomeToolbarLayoutBinding binding_homeToolbarLayout = HomeToolbarLayoutBinding.bind(homeToolbarLayout);

      id = R.id.homeToolbarMarket;
      AppCompatTextView homeToolbarMarket = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarMarket == null) {
        break missingId;
      }

      id = R.id.homeToolbarNotifications;
      AppCompatTextView homeToolbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarNotifications == null) {
        break missingId;
      }

      id = R.id.homeToolbarProfile;
      AppCompatTextView homeToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarProfile == null) {
        break missingId;
      }

      id = R.id.indexView;
      IndexViewV2 indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.notificationsHitArea;
      View notificationsHitArea = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHitArea == null) {
        break missingId;
      }

      id = R.id.notificationsHitStart;
      View notificationsHitStart = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHitStart == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarNotificationsCount;
      AppCompatTextView toolbarNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationsCount == null) {
        break missingId;
      }

      id = R.id.trendingView;
      TrendingView trendingView = ViewBindings.findChildViewById(rootView, id);
      if (trendingView == null) {
        break missingId;
      }

      id = R.id.watchlistComposeFloatingButton;
      FloatingActionButton watchlistComposeFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (watchlistComposeFloatingButton == null) {
        break missingId;
      }

      id = R.id.watchlistView;
      WatchlistView watchlistView = ViewBindings.findChildViewById(rootView, id);
      if (watchlistView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      // Arguments follow the constructor's order, with the nested toolbar binding in place of the
      // included view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bottomToolbar,
          cryptoToolTipLayout, cryptoToolTipPointer, cryptoToolTipText, experienceView,
          homeBannerAdView, homeContainer, homeNestedScrollView, homeToolBarWatchlist,
          homeToolbarCommunity, homeToolbarExplore, binding_homeToolbarLayout, homeToolbarMarket,
          homeToolbarNotifications, homeToolbarProfile, indexView, notificationsHitArea,
          notificationsHitStart, swipeRefreshLayout, toolbarNotificationsCount, trendingView,
          watchlistComposeFloatingButton, watchlistView);
    }
    // The message gives the full resource name, for example
    // org.pelnenex.android.activity:id/bottomToolbar, which is easier to trace than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null lets callers treat every field of a returned
    // binding as present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
