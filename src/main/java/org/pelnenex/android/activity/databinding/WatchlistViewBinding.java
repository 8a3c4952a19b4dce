/*
 * Gives typed, final access to the child views of the watchlist_view layout, so callers need no
 * repeated findViewById calls. Instances come from inflate, which inflates the layout and passes
 * its root to bind, or from bind called directly on a view that is already inflated. bind looks up
 * eleven required children by ID in a fixed order and wraps the shimmer child in its own
 * WatchlistShimmerLayoutBinding. It builds the object only after every lookup returned a view. The
 * first lookup that returns null ends the search and raises a NullPointerException naming that ID.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class WatchlistViewBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView editWatchlistIv;

  /**
   * Held as the ViewStub itself; once the stub is inflated it is replaced in its parent, but this
   * field still refers to the stub.
   */
  @NonNull
  public final ViewStub emptyWatchlistStub;

  @NonNull
  public final ViewStub errorWatchlistStub;

  @NonNull
  public final LinearLayoutCompat watchlistEquityFilterLayout;

  @NonNull
  public final AppCompatTextView watchlistFilterTv;

  @NonNull
  public final RecyclerView watchlistRecyclerView;

  /**
   * Holds a nested binding rather than a view, so the shimmer layout's own children are reached
   * through it.
   */
  @NonNull
  public final WatchlistShimmerLayoutBinding watchlistShimmerLayout;

  @NonNull
  public final LinearLayoutCompat watchlistSortFilterLayout;

  @NonNull
  public final AppCompatTextView watchlistSortTv;

  @NonNull
  public final ConstraintLayout watchlistTitleLayout;

  @NonNull
  public final AppCompatTextView watchlistTitleTv;

  /**
   * Private, so instances come only from bind, which calls this only after every view has been
   * found.
   */
  private WatchlistViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView editWatchlistIv, @NonNull ViewStub emptyWatchlistStub,
      @NonNull ViewStub errorWatchlistStub,
      @NonNull LinearLayoutCompat watchlistEquityFilterLayout,
      @NonNull AppCompatTextView watchlistFilterTv, @NonNull RecyclerView watchlistRecyclerView,
      @NonNull WatchlistShimmerLayoutBinding watchlistShimmerLayout,
      @NonNull LinearLayoutCompat watchlistSortFilterLayout,
      @NonNull AppCompatTextView watchlistSortTv, @NonNull ConstraintLayout watchlistTitleLayout,
      @NonNull AppCompatTextView watchlistTitleTv) {
    this.rootView = rootView;
    this.editWatchlistIv = editWatchlistIv;
    this.emptyWatchlistStub = emptyWatchlistStub;
    this.errorWatchlistStub = errorWatchlistStub;
    this.watchlistEquityFilterLayout = watchlistEquityFilterLayout;
    this.watchlistFilterTv = watchlistFilterTv;
    this.watchlistRecyclerView = watchlistRecyclerView;
    this.watchlistShimmerLayout = watchlistShimmerLayout;
    this.watchlistSortFilterLayout = watchlistSortFilterLayout;
    this.watchlistSortTv = watchlistSortTv;
    this.watchlistTitleLayout = watchlistTitleLayout;
    this.watchlistTitleTv = watchlistTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent requires a non-null parent, because the inflated root is then added with
   * parent.addView.
   */
  @NonNull
  public static WatchlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params for the root
    // from parent while still returning the root itself rather than parent.
    View root = inflater.inflate(R.layout.watchlist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the message below resolves.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. Lookups run in order, so if both editWatchlistIv and watchlistTitleTv are absent,
    // only editWatchlistIv is reported.
    missingId: {
      id = R.id.editWatchlistIv;
      AppCompatImageView editWatchlistIv = ViewBindings.findChildViewById(rootView, id);
      if (editWatchlistIv == null) {
        break missingId;
      }

      id = R.id.emptyWatchlistStub;
      ViewStub emptyWatchlistStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyWatchlistStub == null) {
        break missingId;
      }

      id = R.id.errorWatchlistStub;
      ViewStub errorWatchlistStub = ViewBindings.findChildViewById(rootView, id);
      if (errorWatchlistStub == null) {
        break missingId;
      }

      id = R.id.watchlistEquityFilterLayout;
      LinearLayoutCompat watchlistEquityFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchlistEquityFilterLayout == null) {
        break missingId;
      }

      id = R.id.watchlistFilterTv;
      AppCompatTextView watchlistFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (watchlistFilterTv == null) {
        break missingId;
      }

      id = R.id.watchlistRecyclerView;
      RecyclerView watchlistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (watchlistRecyclerView == null) {
        break missingId;
      }

      id = R.id.watchlistShimmerLayout;
      // Found as a plain View because only the nested binding built from it is stored.
      View watchlistShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchlistShimmerLayout == null) {
        break missingId;
      }
      WatchlistShimmerLayoutBinding binding_watchlistShimmerLayout = WatchlistShimmerLayoutBinding.bind(watchlistShimmerLayout);

      id = R.id.watchlistSortFilterLayout;
      LinearLayoutCompat watchlistSortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchlistSortFilterLayout == null) {
        break missingId;
      }

      id = R.id.watchlistSortTv;
      AppCompatTextView watchlistSortTv = ViewBindings.findChildViewById(rootView, id);
      if (watchlistSortTv == null) {
        break missingId;
      }

      id = R.id.watchlistTitleLayout;
      ConstraintLayout watchlistTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchlistTitleLayout == null) {
        break missingId;
      }

      id = R.id.watchlistTitleTv;
      AppCompatTextView watchlistTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (watchlistTitleTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast requires the root passed to bind
      // to be a LinearLayoutCompat.
      return new WatchlistViewBinding((LinearLayoutCompat) rootView, editWatchlistIv,
          emptyWatchlistStub, errorWatchlistStub, watchlistEquityFilterLayout, watchlistFilterTv,
          watchlistRecyclerView, binding_watchlistShimmerLayout, watchlistSortFilterLayout,
          watchlistSortTv, watchlistTitleLayout, watchlistTitleTv);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
