/*
 * Wraps the earnings_report_view layout with typed handles to its symbol text and to two report
 * custom views. The one-argument inflate delegates with a null parent, and the three-argument
 * inflate inflates the layout and hands the root to bind. bind resolves all three children before
 * building the binding, and throws, naming the missing id, if any one is absent.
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
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallAbbreviatedReportView;
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallFullReportView;

/**
 * View binding for earnings_report_view.xml. The earnings report: its abbreviated and full forms, one shown at a time.
 */
public final class EarningsReportViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the incoming view to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView symbolView;

  /**
   * Typed as the custom report view class itself, so callers reach its own methods without a cast.
   * The lookup assigns it by generic inference, which means a view of a different class under this
   * id fails at runtime with ClassCastException.
   */
  @NonNull
  public final EarningsCallAbbreviatedReportView abbreviatedReportLayout;

  @NonNull
  public final EarningsCallFullReportView fullReportLayout;

  private EarningsReportViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView symbolView, @NonNull EarningsCallAbbreviatedReportView abbreviatedReportLayout, @NonNull EarningsCallFullReportView fullReportLayout) {
    this.rootView = rootView;
    this.symbolView = symbolView;
    this.abbreviatedReportLayout = abbreviatedReportLayout;
    this.fullReportLayout = fullReportLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent when it is non-null. Attaching
    // below is left to attachToParent.
    View root = inflater.inflate(R.layout.earnings_report_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsReportViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups set id before each search, so a break leaves id holding the first view that was
    // not found. The order symbolView, abbreviated, full decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.symbolView;
      AppCompatTextView symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      id = R.id.abbreviatedReportLayout;
      EarningsCallAbbreviatedReportView abbreviatedReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (abbreviatedReportLayout == null) {
        break missingId;
      }

      id = R.id.fullReportLayout;
      EarningsCallFullReportView fullReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullReportLayout == null) {
        break missingId;
      }

      return new EarningsReportViewBinding((ConstraintLayout) rootView, symbolView, abbreviatedReportLayout, fullReportLayout);
    }
    // Only reachable through a break. The resource name, rather than the raw int, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
