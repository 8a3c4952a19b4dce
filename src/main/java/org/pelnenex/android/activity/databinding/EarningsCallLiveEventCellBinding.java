/*
 * Binds one live event cell that holds five custom call-to-action and live views side by side.
 * inflate builds R.layout.earnings_call_live_event_cell and passes it to bind. bind finds each of
 * the five views by id and fails with a NullPointerException naming the first absent one. The
 * layout must therefore contain all five views at once for the binding to be created.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenEarningsReportCTAV2;
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsViewV2;
import org.pelnenex.android.activity.earningscall.customeviews.UpcomingEarningsSymbolCTAV2;
import org.pelnenex.android.activity.earningscall.customeviews.liveevents.YouTubeEventLiveCTAV2;
import org.pelnenex.android.activity.earningscall.customeviews.liveevents.YouTubeEventUpcomingCTAV2;

public final class EarningsCallLiveEventCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.live_earnings_view; the V2 suffix on this field and the next four appears
   * only on the field names, not on the ids.
   */
  @NonNull
  public final SymbolScreenLiveEarningsViewV2 liveEarningsViewV2;

  /**
   * Filled from R.id.report_cta.
   */
  @NonNull
  public final SymbolScreenEarningsReportCTAV2 reportCTAV2;

  /**
   * Filled from R.id.upcoming_cta.
   */
  @NonNull
  public final UpcomingEarningsSymbolCTAV2 upcomingEarningsSymbolCTAV2;

  /**
   * Filled from R.id.you_tube_live_cta.
   */
  @NonNull
  public final YouTubeEventLiveCTAV2 youTubeEventLiveCTAV2;

  /**
   * Filled from R.id.you_tube_upcoming_cta.
   */
  @NonNull
  public final YouTubeEventUpcomingCTAV2 youTubeEventUpcomingCTAV2;

  /**
   * Parameter names differ from the field names; each is assigned to its V2 field in the order the
   * parameters are declared.
   */
  private EarningsCallLiveEventCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull SymbolScreenLiveEarningsViewV2 liveEarningsView,
      @NonNull SymbolScreenEarningsReportCTAV2 reportCta,
      @NonNull UpcomingEarningsSymbolCTAV2 upcomingCta,
      @NonNull YouTubeEventLiveCTAV2 youTubeLiveCta,
      @NonNull YouTubeEventUpcomingCTAV2 youTubeUpcomingCta) {
    this.rootView = rootView;
    this.liveEarningsViewV2 = liveEarningsView;
    this.reportCTAV2 = reportCta;
    this.upcomingEarningsSymbolCTAV2 = upcomingCta;
    this.youTubeEventLiveCTAV2 = youTubeLiveCta;
    this.youTubeEventUpcomingCTAV2 = youTubeUpcomingCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only for layout parameters during inflation; attachToParent true triggers
   * addView afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static EarningsCallLiveEventCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_live_event_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallLiveEventCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The first lookup that returns null breaks out with its id kept; if every view is missing,
    // the message names live_earnings_view, the first id checked.
    missingId: {
      id = R.id.live_earnings_view;
      SymbolScreenLiveEarningsViewV2 liveEarningsView = ViewBindings.findChildViewById(rootView, id);
      if (liveEarningsView == null) {
        break missingId;
      }

      id = R.id.report_cta;
      SymbolScreenEarningsReportCTAV2 reportCta = ViewBindings.findChildViewById(rootView, id);
      if (reportCta == null) {
        break missingId;
      }

      id = R.id.upcoming_cta;
      UpcomingEarningsSymbolCTAV2 upcomingCta = ViewBindings.findChildViewById(rootView, id);
      if (upcomingCta == null) {
        break missingId;
      }

      id = R.id.you_tube_live_cta;
      YouTubeEventLiveCTAV2 youTubeLiveCta = ViewBindings.findChildViewById(rootView, id);
      if (youTubeLiveCta == null) {
        break missingId;
      }

      id = R.id.you_tube_upcoming_cta;
      YouTubeEventUpcomingCTAV2 youTubeUpcomingCta = ViewBindings.findChildViewById(rootView, id);
      if (youTubeUpcomingCta == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so bind also requires that root type.
      return new EarningsCallLiveEventCellBinding((ConstraintLayout) rootView, liveEarningsView,
          reportCta, upcomingCta, youTubeLiveCta, youTubeUpcomingCta);
    }
    // The id of the failed lookup is turned into its resource name and placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
