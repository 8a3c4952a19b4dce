/*
 * Wraps the trending_v2 layout in typed fields: inflate builds it detached, optionally adds it to
 * the parent, and calls bind. bind resolves fifteen children by ID in a fixed order and delegates
 * the shimmer child to TrendingShimmerLayoutBinding.bind. The first missing view stops the lookups
 * and causes an exception naming its ID. The container field is the root itself, and three
 * separate ViewStubs are held: stub, errorStub and noTrendingStub.
 */
package org.pelnenex.android.activity.databinding;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.appcompat.widget.AppCompatButton;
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

public final class TrendingV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The same object as rootView, taken by cast instead of lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Comes from R.id.title, while the title field uses R.id.title5.
   */
  @NonNull
  public final AppCompatTextView header;

  /**
   * Nested binding created from the child under R.id.shimmer2; it exposes the ShimmerFrameLayout
   * inside it.
   */
  @NonNull
  public final TrendingShimmerLayoutBinding shimmer;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatTextView filterText;

  @NonNull
  public final AppCompatTextView filterTextView;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatButton viewAllButton;

  /**
   * errorStub and noTrendingStub are separate from stub; each is resolved under its own ID, and
   * none is inflated here.
   */
  @NonNull
  public final ViewStub errorStub;

  @NonNull
  public final ViewStub noTrendingStub;

  /**
   * Private, so callers must go through bind, which ensures each argument was found before calling
   * it.
   */
  private TrendingV2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout container, @NonNull ViewStub stub,
      @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView header, @NonNull TrendingShimmerLayoutBinding shimmer, @NonNull AppCompatTextView changeText, @NonNull AppCompatTextView filterText, @NonNull AppCompatTextView filterTextView, @NonNull SimpleDraweeView ivLogo, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText, @NonNull AppCompatButton viewAllButton, @NonNull ViewStub errorStub, @NonNull ViewStub noTrendingStub) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.stub = stub;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.header = header;
    this.shimmer = shimmer;
    this.changeText = changeText;
    this.filterText = filterText;
    this.filterTextView = filterTextView;
    this.ivLogo = ivLogo;
    this.titleText = titleText;
    this.valueText = valueText;
    this.viewAllButton = viewAllButton;
    this.errorStub = errorStub;
    this.noTrendingStub = noTrendingStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.trending_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingV2Binding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so a break leaves it holding the ID that failed.
    int id;
    missingId: {
      id = R.id.title5;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Needs no ID and no null check, because it is the root; a root of another type makes this
      // cast throw ClassCastException.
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
      // Kept as a plain View; the nested bind does the typed lookup.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Throws directly if the nested ShimmerFrameLayout is missing, reporting R.id.shimmerLayout5
      // instead of shimmer2, so that failure bypasses this method's handler.
      TrendingShimmerLayoutBinding binding = TrendingShimmerLayoutBinding.bind(shimmer);

      // Example: if changeText is absent, id is R.id.changeText at the break, the ten later
      // lookups are skipped and the message names changeText.
      id = R.id.changeText;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.filterText;
      AppCompatTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      AppCompatTextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      AppCompatButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      id = R.id.errorStub;
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.noTrendingStub;
      ViewStub noTrendingStub = ViewBindings.findChildViewById(rootView, id);
      if (noTrendingStub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; rootView and container receive the same root
      // object.
      return new TrendingV2Binding((ConstraintLayout) rootView, title, container, stub, icon,
          recyclerView, header, binding, changeText, filterText, filterTextView, ivLogo, titleText, valueText, viewAllButton, errorStub, noTrendingStub);
    }
    // getResourceName gives the full name of the failed ID for the message, and the error is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
