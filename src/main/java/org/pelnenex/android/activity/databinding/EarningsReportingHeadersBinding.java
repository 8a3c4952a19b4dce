/*
 * Binds the earnings_reporting_headers layout. The layout root is the only view this binding
 * keeps, so bind does no child lookups and only checks and casts the root.
 * EarningsStocksHeaderBinding uses this bind for its included reporting-headers row.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.pelnenex.android.activity.R;

/**
 * View binding for earnings_reporting_headers.xml, the column headers of the earnings calendar
 * when the selected day's stocks carry reporting times.
 */
public final class EarningsReportingHeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EarningsReportingHeadersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only the three-argument inflate. A caller with no parent must pass null and
   * false.
   */
  @NonNull
  public static EarningsReportingHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_reporting_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsReportingHeadersBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, a null root is the only failure bind reports itself before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new EarningsReportingHeadersBinding((LinearLayout) rootView);
  }
}
