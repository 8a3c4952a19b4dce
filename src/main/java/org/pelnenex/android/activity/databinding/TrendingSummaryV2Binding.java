/*
 * Wraps the trending_summary_v2 layout: inflate creates it detached, optionally adds it to the
 * parent, and delegates to bind. bind resolves twelve children by ID in order, stops at the first
 * missing one and throws naming it. The shimmer subtree is handed to
 * TrendingSummaryShimmerLayoutV2Binding.bind, so that nested placeholder is checked too. The
 * container field is not looked up; it is the root itself.
 */
package org.pelnenex.android.activity.databinding;

import com.facebook.drawee.view.SimpleDraweeView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class TrendingSummaryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The same object as the root view, so changes made through it act on the whole layout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the view found under R.id.stub; the constructor parameter is named stub.
   */
  @NonNull
  public final ViewStub noTrendingStub;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under R.id.title, while the title field comes from R.id.title5.
   */
  @NonNull
  public final AppCompatTextView header;

  /**
   * Nested binding built by its own bind on the child found under R.id.shimmer2.
   */
  @NonNull
  public final TrendingSummaryShimmerLayoutV2Binding shimmer;

  @NonNull
  public final AppCompatTextView filterTextView;

  @NonNull
  public final SimpleDraweeView ivCompanyLogo;

  @NonNull
  public final AppCompatImageView ivFlameIcon;

  @NonNull
  public final AppCompatImageView ivLiveEventDot;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvTrendingPosition;

  private TrendingSummaryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout container,
      @NonNull ViewStub stub, @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView header, @NonNull TrendingSummaryShimmerLayoutV2Binding shimmer, @NonNull AppCompatTextView filterTextView, @NonNull SimpleDraweeView ivCompanyLogo, @NonNull AppCompatImageView ivFlameIcon, @NonNull AppCompatImageView ivLiveEventDot, @NonNull AppCompatTextView tvSummary, @NonNull AppCompatTextView tvTrendingPosition) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.noTrendingStub = stub;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.header = header;
    this.shimmer = shimmer;
    this.filterTextView = filterTextView;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivFlameIcon = ivFlameIcon;
    this.ivLiveEventDot = ivLiveEventDot;
    this.tvSummary = tvSummary;
    this.tvTrendingPosition = tvTrendingPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params without
    // adding the view yet.
    View root = inflater.inflate(R.layout.trending_summary_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingSummaryV2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.title5;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by ID, so it needs no null check; the cast
      // throws ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.icon9;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // If the nested ShimmerFrameLayout is missing, this call throws on its own, naming
      // R.id.shimmerLayout5 rather than shimmer2, and the handler after this block is not reached.
      TrendingSummaryShimmerLayoutV2Binding binding = TrendingSummaryShimmerLayoutV2Binding.bind(shimmer);

      id = R.id.filterTextView;
      AppCompatTextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      // Example: if every earlier view resolves but ivCompanyLogo does not, id is
      // R.id.ivCompanyLogo at the break and the four later lookups never run.
      id = R.id.ivCompanyLogo;
      SimpleDraweeView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivFlameIcon;
      AppCompatImageView ivFlameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlameIcon == null) {
        break missingId;
      }

      id = R.id.ivLiveEventDot;
      AppCompatImageView ivLiveEventDot = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveEventDot == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTrendingPosition;
      AppCompatTextView tvTrendingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingPosition == null) {
        break missingId;
      }

      // rootView and container both receive the same root object.
      return new TrendingSummaryV2Binding((ConstraintLayout) rootView, title, container, stub, icon,
          recyclerView, header, binding, filterTextView, ivCompanyLogo, ivFlameIcon, ivLiveEventDot, tvSummary, tvTrendingPosition);
    }
    // Converts the failed ID to its full resource name for the message; the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
