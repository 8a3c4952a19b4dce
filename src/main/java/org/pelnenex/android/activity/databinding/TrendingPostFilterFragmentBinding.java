/*
 * Binds the trending_post_filter_fragment layout: titles and labels, four SwitchCompat toggles, a
 * Guideline, a BlockingWaitIndicator and three included sub-layouts. bind walks the IDs in a fixed
 * order and stores ordinary views directly. For each included layout, bind fetches the root as a
 * plain View and wraps it in that layout's own binding class: StspinnerBinding twice,
 * CenterTitleToolbarBinding once. inflate produces the tree unattached, optionally attaches it and
 * then calls bind. The first missing ID ends binding with a NullPointerException that names it.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

public final class TrendingPostFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView currentLabel;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final Guideline divider;

  @NonNull
  public final SwitchCompat hideSwitch;

  @NonNull
  public final AppCompatTextView excludeLabel;

  @NonNull
  public final SwitchCompat hideGifsSwitch;

  @NonNull
  public final AppCompatTextView hideGifsTv;

  @NonNull
  public final SwitchCompat hideMultipleCashtagsSwitch;

  @NonNull
  public final AppCompatTextView hideMultipleCashtagsTv;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * Holds a nested binding object rather than a view; the included spinner's views are reached
   * through it.
   */
  @NonNull
  public final StspinnerBinding firstSpinner;

  @NonNull
  public final AppCompatTextView sourceSpinnerLabel;

  @NonNull
  public final StspinnerBinding secondSpinner;

  @NonNull
  public final AppCompatTextView sourceTypeSpinnerLabel;

  /**
   * Also a nested binding, created from the included toolbar root found under toolbar7.
   */
  @NonNull
  public final CenterTitleToolbarBinding toolbar;

  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  private TrendingPostFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView currentLabel,
      @NonNull SwitchCompat firstSwitch, @NonNull Guideline divider, @NonNull SwitchCompat hideSwitch,
      @NonNull AppCompatTextView excludeLabel, @NonNull SwitchCompat hideGifsSwitch,
      @NonNull AppCompatTextView hideGifsTv, @NonNull SwitchCompat hideMultipleCashtagsSwitch,
      @NonNull AppCompatTextView hideMultipleCashtagsTv, @NonNull AppCompatTextView subTitle,
      @NonNull StspinnerBinding firstSpinner, @NonNull AppCompatTextView sourceSpinnerLabel,
      @NonNull StspinnerBinding secondSpinner,
      @NonNull AppCompatTextView sourceTypeSpinnerLabel,
      @NonNull CenterTitleToolbarBinding toolbar, @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.title = title;
    this.currentLabel = currentLabel;
    this.firstSwitch = firstSwitch;
    this.divider = divider;
    this.hideSwitch = hideSwitch;
    this.excludeLabel = excludeLabel;
    this.hideGifsSwitch = hideGifsSwitch;
    this.hideGifsTv = hideGifsTv;
    this.hideMultipleCashtagsSwitch = hideMultipleCashtagsSwitch;
    this.hideMultipleCashtagsTv = hideMultipleCashtagsTv;
    this.subTitle = subTitle;
    this.firstSpinner = firstSpinner;
    this.sourceSpinnerLabel = sourceSpinnerLabel;
    this.secondSpinner = secondSpinner;
    this.sourceTypeSpinnerLabel = sourceTypeSpinnerLabel;
    this.toolbar = toolbar;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingPostFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the fragment layout's own root, so bind receives it rather than
    // parent.
    View root = inflater.inflate(R.layout.trending_post_filter_fragment, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingPostFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id first, so after a break id identifies the first view that could not be
    // found.
    missingId: {
      id = R.id.title3;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.currentLabel;
      AppCompatTextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.current;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The Guideline only positions constraints, yet bind still requires it; a layout without
      // guideline2 makes bind throw.
      Guideline divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exclude;
      SwitchCompat hideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideSwitch == null) {
        break missingId;
      }

      id = R.id.excludeLabel;
      AppCompatTextView excludeLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludeLabel == null) {
        break missingId;
      }

      id = R.id.preview;
      SwitchCompat hideGifsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideGifsSwitch == null) {
        break missingId;
      }

      id = R.id.previewLabel;
      AppCompatTextView hideGifsTv = ViewBindings.findChildViewById(rootView, id);
      if (hideGifsTv == null) {
        break missingId;
      }

      id = R.id.show;
      SwitchCompat hideMultipleCashtagsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideMultipleCashtagsSwitch == null) {
        break missingId;
      }

      id = R.id.showLabel;
      AppCompatTextView hideMultipleCashtagsTv = ViewBindings.findChildViewById(rootView, id);
      if (hideMultipleCashtagsTv == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sourceSpinner;
      // The include root is fetched as a plain View because only its own binding class knows the
      // views inside it.
      View firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so any exception it throws
      // escapes ahead of checks for later IDs such as toolbar7.
      StspinnerBinding binding_firstSpinner = StspinnerBinding.bind(firstSpinner);

      id = R.id.sourceSpinnerLabel;
      AppCompatTextView sourceSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.sourceTypeSpinner;
      View secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }
      // The second spinner uses the same binding class but is bound from a different include root,
      // sourceTypeSpinner.
      StspinnerBinding binding_secondSpinner = StspinnerBinding.bind(secondSpinner);

      id = R.id.sourceTypeSpinnerLabel;
      AppCompatTextView sourceTypeSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.toolbar7;
      // toolbar is the include's root View; the CenterTitleToolbarBinding built from it is what
      // the field stores.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CenterTitleToolbarBinding binding_toolbar = CenterTitleToolbarBinding.bind(toolbar);

      id = R.id.waitIndicator2;
      // The BlockingWaitIndicator is looked up last, so its absence is reported only when every
      // earlier view and nested binding succeeded.
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // The three nested bindings are passed in place of their include views, and the root cast
      // throws ClassCastException if the top element is not a ConstraintLayout.
      return new TrendingPostFilterFragmentBinding((ConstraintLayout) rootView, title,
          currentLabel, firstSwitch, divider, hideSwitch, excludeLabel, hideGifsSwitch, hideGifsTv, hideMultipleCashtagsSwitch,
          hideMultipleCashtagsTv, subTitle, binding_firstSpinner, sourceSpinnerLabel,
          binding_secondSpinner, sourceTypeSpinnerLabel, binding_toolbar, waitIndicator);
    }
    // Only the first missing ID is named; failures inside the nested bind calls do not pass
    // through this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
