/*
 * Wraps the earnings_stocks_header layout: a title text, a traditional headers row, and an
 * included reporting-headers layout. That included layout is exposed as its own nested
 * EarningsReportingHeadersBinding instead of a raw view. Both inflate overloads end in bind. bind
 * resolves the three ids in order and then binds the nested layout from the view it found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

/**
 * View binding for earnings_stocks_header.xml. The header row above the stocks of the earnings calendar.
 */
public final class EarningsStocksHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Plain LinearLayout handle with no binding of its own, unlike the reportingHeaders row beside
   * it.
   */
  @NonNull
  public final LinearLayout traditionalHeaders;

  /**
   * A nested binding, not a view. The included row's root is reached through
   * reportingHeaders.getRoot().
   */
  @NonNull
  public final EarningsReportingHeadersBinding reportingHeaders;

  private EarningsStocksHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayout traditionalHeaders,
      @NonNull EarningsReportingHeadersBinding reportingHeaders) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.traditionalHeaders = traditionalHeaders;
    this.reportingHeaders = reportingHeaders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsStocksHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsStocksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.earnings_stocks_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsStocksHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view in
    // the order title, traditional headers, reporting headers.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.traditionalHeaders;
      LinearLayout traditionalHeaders = ViewBindings.findChildViewById(rootView, id);
      if (traditionalHeaders == null) {
        break missingId;
      }

      id = R.id.reportingHeaders;
      // Looked up as a plain View because only its presence is checked here. Its type is checked
      // by the nested bind.
      View reportingHeaders = ViewBindings.findChildViewById(rootView, id);
      if (reportingHeaders == null) {
        break missingId;
      }
      // The nested bind casts the found view to LinearLayout. If a view is present but has the
      // wrong type, this fails with ClassCastException, not with the missing-id exception.
      EarningsReportingHeadersBinding binding_reportingHeaders = EarningsReportingHeadersBinding.bind(reportingHeaders);

      return new EarningsStocksHeaderBinding((ConstraintLayout) rootView, titleText,
          traditionalHeaders, binding_reportingHeaders);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
