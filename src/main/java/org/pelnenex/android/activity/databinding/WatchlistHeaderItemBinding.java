/*
 * Wraps the watchlist header row in a typed holder of its root and ten public view fields, one of
 * which is the root itself. inflate builds the tree and calls bind. bind resolves nine descendants
 * by id in a fixed sequence, reuses the root as titleTxt, and throws on the first id it cannot
 * find. The constructor then copies the arguments into final fields, storing two of them under
 * different names, so the holder reflects the views present at bind time.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class WatchlistHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconTxt;

  @NonNull
  public final LinearLayoutCompat leftLytHeader;

  /**
   * Holds the view found by R.id.leftTxtHeader, passed in as leftTxtHeader.
   */
  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final LinearLayoutCompat lytHeaderTxt;

  /**
   * Holds the view found by R.id.rightTxtHeader, passed in as rightTxtHeader.
   */
  @NonNull
  public final AppCompatTextView rightText;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout titleTxt;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatImageView editWatchlistIv;

  @NonNull
  public final ConstraintLayout watchlistEquityFilterLayout;

  @NonNull
  public final ConstraintLayout watchlistSortFilterLayout;

  /**
   * Arguments are matched by position only, and several share a type: two image views, two
   * LinearLayoutCompat, three text views and three ConstraintLayout. A swap within one of those
   * groups still compiles and silently binds the wrong view.
   */
  private WatchlistHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconTxt, @NonNull LinearLayoutCompat leftLytHeader,
      @NonNull AppCompatTextView leftTxtHeader, @NonNull LinearLayoutCompat lytHeaderTxt,
      @NonNull AppCompatTextView rightTxtHeader, @NonNull ConstraintLayout titleTxt,
      @NonNull AppCompatTextView txtHeader, @NonNull AppCompatImageView editWatchlistIv, @NonNull ConstraintLayout watchlistEquityFilterLayout, @NonNull ConstraintLayout watchlistSortFilterLayout) {
    this.rootView = rootView;
    this.iconTxt = iconTxt;
    this.leftLytHeader = leftLytHeader;
    this.leftText = leftTxtHeader;
    this.lytHeaderTxt = lytHeaderTxt;
    this.rightText = rightTxtHeader;
    this.titleTxt = titleTxt;
    this.txtHeader = txtHeader;
    this.editWatchlistIv = editWatchlistIv;
    this.watchlistEquityFilterLayout = watchlistEquityFilterLayout;
    this.watchlistSortFilterLayout = watchlistSortFilterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind instead of the
    // parent; addView then attaches it by hand, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.watchlist_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so a break from any check below leaves it pointing
    // at the view that was not found.
    missingId: {
      id = R.id.iconTxt;
      AppCompatImageView iconTxt = ViewBindings.findChildViewById(rootView, id);
      if (iconTxt == null) {
        break missingId;
      }

      id = R.id.leftLytHeader;
      LinearLayoutCompat leftLytHeader = ViewBindings.findChildViewById(rootView, id);
      if (leftLytHeader == null) {
        break missingId;
      }

      id = R.id.leftTxtHeader;
      AppCompatTextView leftTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (leftTxtHeader == null) {
        break missingId;
      }

      id = R.id.lytHeaderTxt;
      LinearLayoutCompat lytHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (lytHeaderTxt == null) {
        break missingId;
      }

      id = R.id.rightTxtHeader;
      AppCompatTextView rightTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (rightTxtHeader == null) {
        break missingId;
      }

      // The root is reused as titleTxt, so it must be a ConstraintLayout or this cast throws; the
      // same root is cast again for rootView at the return.
      ConstraintLayout titleTxt = (ConstraintLayout) rootView;

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // These three lookups name the R class fully, and it resolves to the same R that is imported
      // at the top.
      id = org.pelnenex.android.activity.R.id.editWatchlistIv;
      AppCompatImageView editWatchlistIv = ViewBindings.findChildViewById(rootView, id);
      if (editWatchlistIv == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.watchlistEquityFilterLayout;
      ConstraintLayout watchlistEquityFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchlistEquityFilterLayout == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.watchlistSortFilterLayout;
      ConstraintLayout watchlistSortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchlistSortFilterLayout == null) {
        break missingId;
      }

      return new WatchlistHeaderItemBinding((ConstraintLayout) rootView, iconTxt, leftLytHeader,
          leftTxtHeader, lytHeaderTxt, rightTxtHeader, titleTxt, txtHeader, editWatchlistIv, watchlistEquityFilterLayout, watchlistSortFilterLayout);
    }
    // For example, with iconTxt through rightTxtHeader all found and txtHeader absent, id is
    // R.id.txtHeader and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
