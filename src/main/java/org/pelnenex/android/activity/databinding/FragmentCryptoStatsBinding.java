/*
 * Binds the crypto stats layout. inflate creates the view tree, and bind resolves seven child
 * views by id, in order, before handing them with the root to the private constructor. A missing
 * view makes bind throw with that view's resource name, so a returned binding always has every
 * field filled. The two RecyclerViews, their labels and a divider are exposed as final fields.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class FragmentCryptoStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub statsStub;

  /**
   * Looked up by R.id.scrollView3.
   */
  @NonNull
  public final NestedScrollView cryptoStatScrollView;

  @NonNull
  public final RecyclerView cryptoStatsRecyclerView;

  @NonNull
  public final AppCompatTextView firstLabelText;

  @NonNull
  public final RecyclerView globalPricesRecyclerView;

  @NonNull
  public final AppCompatTextView secondLabelText;

  /**
   * Looked up by R.id.dividerView3 and typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * Renames as it stores: firstRecycler becomes cryptoStatsRecyclerView and secondRecycler becomes
   * globalPricesRecyclerView. Both are RecyclerViews, so swapping the two arguments would compile.
   */
  private FragmentCryptoStatsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub statsStub,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView firstRecycler,
      @NonNull AppCompatTextView firstLabelText, @NonNull RecyclerView secondRecycler,
      @NonNull AppCompatTextView secondLabelText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.statsStub = statsStub;
    this.cryptoStatScrollView = scrollView;
    this.cryptoStatsRecyclerView = firstRecycler;
    this.firstLabelText = firstLabelText;
    this.globalPricesRecyclerView = secondRecycler;
    this.secondLabelText = secondLabelText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater and attaches by hand only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentCryptoStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that is not found; if both firstRecycler and secondRecycler are absent,
   * the exception names only firstRecycler. The root is cast to ConstraintLayout only after all
   * seven lookups succeed.
   */
  @NonNull
  public static FragmentCryptoStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.statsStub;
      ViewStub statsStub = ViewBindings.findChildViewById(rootView, id);
      if (statsStub == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.firstRecycler;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = R.id.firstLabelText;
      AppCompatTextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.secondRecycler;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.secondLabelText;
      AppCompatTextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.dividerView3;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new FragmentCryptoStatsBinding((ConstraintLayout) rootView, statsStub, scrollView,
          firstRecycler, firstLabelText, secondRecycler, secondLabelText, dividerView);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
