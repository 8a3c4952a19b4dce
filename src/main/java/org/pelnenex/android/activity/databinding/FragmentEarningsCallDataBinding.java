/*
 * Binds the fragment_earnings_call_data layout: a title text, an EarningsCallReportView and four
 * EarningsCallReportThumbnailLayout instances. bind resolves the six children in declaration order
 * and stops at the first missing one with a NullPointerException whose message carries the
 * resource name. Otherwise it returns a binding whose public final fields point at those views.
 * inflate inflates the layout, optionally attaches it, then calls bind.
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
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallReportThumbnailLayout;
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallReportView;

public final class FragmentEarningsCallDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final EarningsCallReportView reportView;

  /**
   * The four thumbnail fields share one type, so they differ only by the id bind read them from.
   * leftThumbnail and rightThumbnail match R.id.leftThumbnail and R.id.rightThumbnail, and the
   * other two match ids of the same name.
   */
  @NonNull
  public final EarningsCallReportThumbnailLayout leftThumbnail;

  @NonNull
  public final EarningsCallReportThumbnailLayout rightThumbnail;

  @NonNull
  public final EarningsCallReportThumbnailLayout reportThumbnail10KLayout;

  @NonNull
  public final EarningsCallReportThumbnailLayout reportThumbnailPresentationLayout;

  /**
   * Argument order must match the call in bind; the four thumbnail parameters are the same type,
   * so a swap would compile silently.
   */
  private FragmentEarningsCallDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull EarningsCallReportView reportView,
      @NonNull EarningsCallReportThumbnailLayout leftThumbnail,
      @NonNull EarningsCallReportThumbnailLayout rightThumbnail, @NonNull EarningsCallReportThumbnailLayout reportThumbnail10KLayout, @NonNull EarningsCallReportThumbnailLayout reportThumbnailPresentationLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.reportView = reportView;
    this.leftThumbnail = leftThumbnail;
    this.rightThumbnail = rightThumbnail;
    this.reportThumbnail10KLayout = reportThumbnail10KLayout;
    this.reportThumbnailPresentationLayout = reportThumbnailPresentationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsCallDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then add to parent manually only when attachToParent is true;
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_earnings_call_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsCallDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleText is read from R.id.titleText9; the suffix exists only in the id.
      id = R.id.titleText9;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.reportView;
      EarningsCallReportView reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.leftThumbnail;
      EarningsCallReportThumbnailLayout leftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (leftThumbnail == null) {
        break missingId;
      }

      id = R.id.rightThumbnail;
      EarningsCallReportThumbnailLayout rightThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rightThumbnail == null) {
        break missingId;
      }

      // Fully qualified R is the same class as the imported one, so this is the same id lookup.
      id = org.pelnenex.android.activity.R.id.reportThumbnail10KLayout;
      EarningsCallReportThumbnailLayout reportThumbnail10KLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportThumbnail10KLayout == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.reportThumbnailPresentationLayout;
      EarningsCallReportThumbnailLayout reportThumbnailPresentationLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportThumbnailPresentationLayout == null) {
        break missingId;
      }

      // All six children were found; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentEarningsCallDataBinding((ConstraintLayout) rootView, titleText, reportView,
          leftThumbnail, rightThumbnail, reportThumbnail10KLayout, reportThumbnailPresentationLayout);
    }
    // id holds the first failing lookup's id, and getResourceName converts it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
