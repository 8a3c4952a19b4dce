/*
 * Wraps the earnings_report_cta_view layout and holds typed handles to its six text views, so
 * callers can fill in estimated, actual and surprise EPS and revenue without looking up ids. Both
 * inflate overloads end in bind, which resolves every required child by id. The binding is built
 * only once all six are found; otherwise bind throws and names the first id it could not find.
 * Each field is final and set once in the private constructor, so an instance always points at the
 * view tree it was bound to.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * View binding for earnings_report_cta_view.xml. The full earnings report: estimated, actual and surprise EPS and revenue.
 */
public final class EarningsReportCtaViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the given view to
   * ConstraintLayout, so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actualEps;

  @NonNull
  public final AppCompatTextView actualRevenue;

  @NonNull
  public final AppCompatTextView estimatedEps;

  @NonNull
  public final AppCompatTextView estimatedRevenue;

  @NonNull
  public final AppCompatTextView surpriseEps;

  @NonNull
  public final AppCompatTextView surpriseRevenue;

  private EarningsReportCtaViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actualEps, @NonNull AppCompatTextView actualRevenue, @NonNull AppCompatTextView estimatedEps, @NonNull AppCompatTextView estimatedRevenue, @NonNull AppCompatTextView surpriseEps, @NonNull AppCompatTextView surpriseRevenue) {
    this.rootView = rootView;
    this.actualEps = actualEps;
    this.actualRevenue = actualRevenue;
    this.estimatedEps = estimatedEps;
    this.estimatedRevenue = estimatedRevenue;
    this.surpriseEps = surpriseEps;
    this.surpriseRevenue = surpriseRevenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a parent,
   * so the caller must supply them when adding it somewhere.
   */
  @NonNull
  public static EarningsReportCtaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsReportCtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so a non-null parent still supplies layout
    // params while the add happens below. bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.earnings_report_cta_view, parent, false);
    // Passing attachToParent as true needs a non-null parent, since parent.addView is called with
    // no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsReportCtaViewBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the code after the labelled block knows which view was
    // absent.
    int id;
    // Each step stores its id before the lookup and breaks out on null. The throw below is reached
    // only through such a break, with id naming the missing view. Lookups run in field order, so
    // only the first absent view is reported.
    missingId: {
      id = R.id.actualEps;
      AppCompatTextView actualEps = ViewBindings.findChildViewById(rootView, id);
      if (actualEps == null) {
        break missingId;
      }

      id = R.id.actualRevenue;
      AppCompatTextView actualRevenue = ViewBindings.findChildViewById(rootView, id);
      if (actualRevenue == null) {
        break missingId;
      }

      id = R.id.estimatedEps;
      AppCompatTextView estimatedEps = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEps == null) {
        break missingId;
      }

      id = R.id.estimatedRevenue;
      AppCompatTextView estimatedRevenue = ViewBindings.findChildViewById(rootView, id);
      if (estimatedRevenue == null) {
        break missingId;
      }

      id = R.id.surpriseEps;
      AppCompatTextView surpriseEps = ViewBindings.findChildViewById(rootView, id);
      if (surpriseEps == null) {
        break missingId;
      }

      id = R.id.surpriseRevenue;
      AppCompatTextView surpriseRevenue = ViewBindings.findChildViewById(rootView, id);
      if (surpriseRevenue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The order of the constructor arguments must
      // match the constructor's parameter list.
      return new EarningsReportCtaViewBinding((ConstraintLayout) rootView, actualEps, actualRevenue, estimatedEps, estimatedRevenue, surpriseEps, surpriseRevenue);
    }
    // Converts the int id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
