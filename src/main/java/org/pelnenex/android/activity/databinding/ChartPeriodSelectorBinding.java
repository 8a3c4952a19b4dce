/*
 * Gives typed access to the chart_period_selector layout: a horizontal scroll view and twelve
 * ChartPeriodItem views under a ConstraintLayout root. Callers either use inflate, which builds
 * the layout and passes the root on, or call bind with an existing root. bind resolves the views
 * one by one in the order of the fields. It builds the binding only if all thirteen are present.
 * Otherwise it throws a NullPointerException naming the first missing id, so a layout change that
 * drops or renames any of them fails at bind time rather than later.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

import org.pelnenex.android.activity.ui.customviews.chart.ChartPeriodItem;

public final class ChartPeriodSelectorBinding implements ViewBinding {
  /**
   * The root passed to bind; the cast there rejects any root that is not a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Filled from the id all, not allPeriod.
   */
  public final ChartPeriodItem allPeriod;

  /**
   * Checked like the period items, so a layout without this scroll view cannot be bound either.
   */
  public final HorizontalScrollView scrollView;

  public final ChartPeriodItem periodOne;

  public final ChartPeriodItem periodTwo;

  public final ChartPeriodItem periodThree;

  public final ChartPeriodItem periodFour;

  public final ChartPeriodItem periodFive;

  public final ChartPeriodItem periodSix;

  public final ChartPeriodItem periodSeven;

  public final ChartPeriodItem periodEight;

  @NonNull
  public final ChartPeriodItem fiveYear;

  @NonNull
  public final ChartPeriodItem yearToDate;

  /**
   * Private; only bind calls it, after every argument has been null-checked.
   */
  private ChartPeriodSelectorBinding(ConstraintLayout rootView, ChartPeriodItem allPeriod,
      HorizontalScrollView scrollView, ChartPeriodItem periodOne, ChartPeriodItem periodTwo,
      ChartPeriodItem periodThree, ChartPeriodItem periodFour, ChartPeriodItem periodFive,
      ChartPeriodItem periodSix, ChartPeriodItem periodSeven, ChartPeriodItem periodEight, @NonNull ChartPeriodItem fiveYear, @NonNull ChartPeriodItem yearToDate) {
    this.rootView = rootView;
    this.allPeriod = allPeriod;
    this.scrollView = scrollView;
    this.periodOne = periodOne;
    this.periodTwo = periodTwo;
    this.periodThree = periodThree;
    this.periodFour = periodFour;
    this.periodFive = periodFive;
    this.periodSix = periodSix;
    this.periodSeven = periodSeven;
    this.periodEight = periodEight;
    this.fiveYear = fiveYear;
    this.yearToDate = yearToDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent only provides layout parameters, then attaches on
   * request; a null parent works only with attachToParent false.
   */
  public static ChartPeriodSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_period_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChartPeriodSelectorBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed check breaks to the throw after this block. For example, if all views through
    // periodEight are found but fiveYear is not, id holds R.id.fiveYear at the break and the
    // exception names it.
    missingId: {
      id = R.id.all;
      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is reported.
      ChartPeriodItem allPeriod = ViewBindings.findChildViewById(rootView, id);
      if (allPeriod == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.periodOne;
      ChartPeriodItem periodOne = ViewBindings.findChildViewById(rootView, id);
      if (periodOne == null) {
        break missingId;
      }

      id = R.id.periodTwo;
      ChartPeriodItem periodTwo = ViewBindings.findChildViewById(rootView, id);
      if (periodTwo == null) {
        break missingId;
      }

      id = R.id.periodThree;
      ChartPeriodItem periodThree = ViewBindings.findChildViewById(rootView, id);
      if (periodThree == null) {
        break missingId;
      }

      id = R.id.periodFour;
      ChartPeriodItem periodFour = ViewBindings.findChildViewById(rootView, id);
      if (periodFour == null) {
        break missingId;
      }

      id = R.id.periodFive;
      ChartPeriodItem periodFive = ViewBindings.findChildViewById(rootView, id);
      if (periodFive == null) {
        break missingId;
      }

      id = R.id.periodSix;
      ChartPeriodItem periodSix = ViewBindings.findChildViewById(rootView, id);
      if (periodSix == null) {
        break missingId;
      }

      id = R.id.periodSeven;
      ChartPeriodItem periodSeven = ViewBindings.findChildViewById(rootView, id);
      if (periodSeven == null) {
        break missingId;
      }

      id = R.id.periodEight;
      ChartPeriodItem periodEight = ViewBindings.findChildViewById(rootView, id);
      if (periodEight == null) {
        break missingId;
      }

      id = R.id.fiveYear;
      ChartPeriodItem fiveYear = ViewBindings.findChildViewById(rootView, id);
      if (fiveYear == null) {
        break missingId;
      }

      id = R.id.yearToDate;
      ChartPeriodItem yearToDate = ViewBindings.findChildViewById(rootView, id);
      if (yearToDate == null) {
        break missingId;
      }

      // rootView is typed View, so the cast is required to supply the ConstraintLayout root; it
      // fails with ClassCastException for any other root type.
      return new ChartPeriodSelectorBinding((ConstraintLayout) rootView, allPeriod, scrollView,
          periodOne, periodTwo, periodThree, periodFour, periodFive, periodSix, periodSeven,
          periodEight, fiveYear, yearToDate);
    }
    // getResourceName produces the full resource name of the failing id for the message, or throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
