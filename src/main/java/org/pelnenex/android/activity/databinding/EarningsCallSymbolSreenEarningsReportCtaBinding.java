/*
 * Wraps the earnings_call_symbol_sreen_earnings_report_cta layout so callers reach its eight named
 * children as typed, non-null fields. inflate creates the tree and delegates to bind. bind looks
 * each child up by id in declaration order and passes them to the private constructor. Any child
 * that cannot be found makes bind throw, so no partly filled binding is ever returned.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallReportView;

/**
 * A view binding class for the earnings_call_symbol_sreen_earnings_report_cta.xml layout file
 *
 */
public final class EarningsCallSymbolSreenEarningsReportCtaBinding implements ViewBinding {
  /**
   * Root of the bound tree, set from the view passed to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout keySlidesLayout;

  /**
   * Holds the view with id presentationBtn; shareLinkButton, slidesButton and slidesText likewise
   * come from shareLinkBtn, slidesBtn and slidesTV.
   */
  @NonNull
  public final AppCompatButton presentationButton;

  @NonNull
  public final ConstraintLayout presentationLayout;

  @NonNull
  public final EarningsCallReportView reportLayout;

  @NonNull
  public final AppCompatImageButton shareLinkButton;

  @NonNull
  public final AppCompatButton slidesButton;

  @NonNull
  public final AppCompatTextView slidesText;

  @NonNull
  public final AppCompatTextView title;

  private EarningsCallSymbolSreenEarningsReportCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout keySlidesLayout, @NonNull AppCompatButton presentationBtn,
      @NonNull ConstraintLayout presentationLayout, @NonNull EarningsCallReportView reportLayout,
      @NonNull AppCompatImageButton shareLinkBtn, @NonNull AppCompatButton slidesBtn,
      @NonNull AppCompatTextView slidesTV, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.keySlidesLayout = keySlidesLayout;
    this.presentationButton = presentationBtn;
    this.presentationLayout = presentationLayout;
    this.reportLayout = reportLayout;
    this.shareLinkButton = shareLinkBtn;
    this.slidesButton = slidesBtn;
    this.slidesText = slidesTV;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsCallSymbolSreenEarningsReportCtaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent while
    // leaving the decision to attach to the next step.
    View root = inflater.inflate(R.layout.earnings_call_symbol_sreen_earnings_report_cta, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallSymbolSreenEarningsReportCtaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first id that finds no view. For example,
    // if keySlidesLayout is present but presentationBtn is absent, id still equals
    // R.id.presentationBtn when control leaves the block.
    missingId: {
      id = R.id.keySlidesLayout;
      ConstraintLayout keySlidesLayout = ViewBindings.findChildViewById(rootView, id);
      if (keySlidesLayout == null) {
        break missingId;
      }

      id = R.id.presentationBtn;
      // The found view is cast to AppCompatButton on assignment, so an id attached to some other
      // widget type raises ClassCastException here.
      AppCompatButton presentationBtn = ViewBindings.findChildViewById(rootView, id);
      if (presentationBtn == null) {
        break missingId;
      }

      id = R.id.presentationLayout;
      ConstraintLayout presentationLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentationLayout == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      EarningsCallReportView reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.shareLinkBtn;
      AppCompatImageButton shareLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkBtn == null) {
        break missingId;
      }

      id = R.id.slidesBtn;
      AppCompatButton slidesBtn = ViewBindings.findChildViewById(rootView, id);
      if (slidesBtn == null) {
        break missingId;
      }

      id = R.id.slidesTV;
      AppCompatTextView slidesTV = ViewBindings.findChildViewById(rootView, id);
      if (slidesTV == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root cast fails with ClassCastException
      // for any root that is not a ConstraintLayout.
      return new EarningsCallSymbolSreenEarningsReportCtaBinding((ConstraintLayout) rootView,
          keySlidesLayout, presentationBtn, presentationLayout, reportLayout, shareLinkBtn,
          slidesBtn, slidesTV, title);
    }
    // Turns the saved id into its full resource name for the exception message, so the error names
    // the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
