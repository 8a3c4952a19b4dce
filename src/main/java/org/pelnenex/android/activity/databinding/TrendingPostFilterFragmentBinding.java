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

import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

/**
 * Binds the trending post filter screen: four switches with labels, two spinner includes, a
 * toolbar include and a wait indicator. Every field is non-null once bind returns.
 */
public final class TrendingPostFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView currentLabel;

  @NonNull
  public final SwitchCompat current;

  @NonNull
  public final Guideline divider;

  @NonNull
  public final SwitchCompat exclude;

  @NonNull
  public final AppCompatTextView excludeLabel;

  @NonNull
  public final SwitchCompat preview;

  @NonNull
  public final AppCompatTextView previewLabel;

  @NonNull
  public final SwitchCompat show;

  @NonNull
  public final AppCompatTextView showLabel;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final StspinnerBinding sourceSpinner;

  @NonNull
  public final AppCompatTextView sourceSpinnerLabel;

  @NonNull
  public final StspinnerBinding sourceTypeSpinner;

  @NonNull
  public final AppCompatTextView sourceTypeSpinnerLabel;

  @NonNull
  public final CenterTitleToolbarBinding toolbar;

  @NonNull
  public final BlockingWaitIndicator wait;

  private TrendingPostFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView currentLabel,
      @NonNull SwitchCompat current, @NonNull Guideline divider, @NonNull SwitchCompat exclude,
      @NonNull AppCompatTextView excludeLabel, @NonNull SwitchCompat preview,
      @NonNull AppCompatTextView previewLabel, @NonNull SwitchCompat show,
      @NonNull AppCompatTextView showLabel, @NonNull AppCompatTextView subTitle,
      @NonNull StspinnerBinding sourceSpinner, @NonNull AppCompatTextView sourceSpinnerLabel,
      @NonNull StspinnerBinding sourceTypeSpinner,
      @NonNull AppCompatTextView sourceTypeSpinnerLabel,
      @NonNull CenterTitleToolbarBinding toolbar, @NonNull BlockingWaitIndicator wait) {
    this.rootView = rootView;
    this.title = title;
    this.currentLabel = currentLabel;
    this.current = current;
    this.divider = divider;
    this.exclude = exclude;
    this.excludeLabel = excludeLabel;
    this.preview = preview;
    this.previewLabel = previewLabel;
    this.show = show;
    this.showLabel = showLabel;
    this.subTitle = subTitle;
    this.sourceSpinner = sourceSpinner;
    this.sourceSpinnerLabel = sourceSpinnerLabel;
    this.sourceTypeSpinner = sourceTypeSpinner;
    this.sourceTypeSpinnerLabel = sourceTypeSpinnerLabel;
    this.toolbar = toolbar;
    this.wait = wait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingPostFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(2131559116, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingPostFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first absent view leaves its id in id and skips to the
    // throw, so later absences go unreported.
    missingId: {
      id = 2131362484;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362859;
      AppCompatTextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = 2131362861;
      SwitchCompat current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = 2131363041;
      // A Guideline is still a View in the hierarchy, so it is found and required like the others.
      Guideline divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363079;
      SwitchCompat exclude = ViewBindings.findChildViewById(rootView, id);
      if (exclude == null) {
        break missingId;
      }

      id = 2131363080;
      AppCompatTextView excludeLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludeLabel == null) {
        break missingId;
      }

      id = 2131363081;
      SwitchCompat preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = 2131363082;
      AppCompatTextView previewLabel = ViewBindings.findChildViewById(rootView, id);
      if (previewLabel == null) {
        break missingId;
      }

      id = 2131363083;
      SwitchCompat show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = 2131363087;
      AppCompatTextView showLabel = ViewBindings.findChildViewById(rootView, id);
      if (showLabel == null) {
        break missingId;
      }

      id = 2131363788;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131363911;
      // Included layouts are fetched as plain Views and then wrapped by their own binding class,
      // not stored directly.
      View sourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sourceSpinner == null) {
        break missingId;
      }
      // Any exception from the inner bind propagates out of this method unchanged, without this
      // method's missing-id message.
      StspinnerBinding binding_sourceSpinner = StspinnerBinding.bind(sourceSpinner);

      id = 2131363912;
      AppCompatTextView sourceSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceSpinnerLabel == null) {
        break missingId;
      }

      id = 2131363913;
      View sourceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeSpinner == null) {
        break missingId;
      }
      // The second spinner include uses the same StspinnerBinding type, but as a separate instance
      // over the other included view.
      StspinnerBinding binding_sourceTypeSpinner = StspinnerBinding.bind(sourceTypeSpinner);

      id = 2131363914;
      AppCompatTextView sourceTypeSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeSpinnerLabel == null) {
        break missingId;
      }

      id = 2131364726;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way. Its views are reached through toolbar, not
      // directly on this binding.
      CenterTitleToolbarBinding binding_toolbar = CenterTitleToolbarBinding.bind(toolbar);

      id = 2131365099;
      BlockingWaitIndicator wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      // All eighteen arguments must stay in constructor order. Several share a type, so a swap
      // still compiles.
      return new TrendingPostFilterFragmentBinding((ConstraintLayout) rootView, title,
          currentLabel, current, divider, exclude, excludeLabel, preview, previewLabel, show,
          showLabel, subTitle, binding_sourceSpinner, sourceSpinnerLabel,
          binding_sourceTypeSpinner, sourceTypeSpinnerLabel, binding_toolbar, wait);
    }
    // Names the first missing view by its resource name rather than by the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
