/*
 * Wraps the earnings_call_symbol_screen_live_earnings layout so callers get its seven named child
 * views as typed, non-null fields instead of repeated lookups. inflate builds the view tree and
 * passes its root to bind. bind finds each child by id in a fixed order and hands them all to the
 * private constructor. bind can also be called on its own for a tree inflated elsewhere. If a
 * required child is absent, bind throws before any object exists, so a constructed binding has
 * every field set.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallReportView;
import org.pelnenex.android.activity.earningscall.customeviews.sharedcomponents.EarningsCallStateAndListenersView;

/**
 * A view binding class for the earnings_call_symbol_screen_live_earnings.xml layout file
 *
 */
public final class EarningsCallSymbolScreenLiveEarningsBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EarningsCallStateAndListenersView earningsCallStateAndListenersView;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Filled from the view with id headerTV; this field and joinButton (id joinBtn) are named
   * differently from their layout ids.
   */
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatButton joinButton;

  @NonNull
  public final EarningsCallReportView reportLayout;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatTextView title;

  private EarningsCallSymbolScreenLiveEarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EarningsCallStateAndListenersView earningsCallStateAndListenersView,
      @NonNull ConstraintLayout header, @NonNull AppCompatTextView headerTV,
      @NonNull AppCompatButton joinBtn, @NonNull EarningsCallReportView reportLayout,
      @NonNull AppCompatImageView shareImage, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.earningsCallStateAndListenersView = earningsCallStateAndListenersView;
    this.header = header;
    this.headerText = headerTV;
    this.joinButton = joinBtn;
    this.reportLayout = reportLayout;
    this.shareImage = shareImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsCallSymbolScreenLiveEarningsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout parameters from
    // parent without being added to it. Adding is then done by hand below, so bind always runs on
    // the same root.
    View root = inflater.inflate(R.layout.earnings_call_symbol_screen_live_earnings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallSymbolScreenLiveEarningsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out of this
    // labeled block, skipping the rest, so only the first missing view is reported.
    missingId: {
      id = R.id.earningsCallStateAndListenersView;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException instead of the missing-view error.
      EarningsCallStateAndListenersView earningsCallStateAndListenersView = ViewBindings.findChildViewById(rootView, id);
      if (earningsCallStateAndListenersView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTV;
      AppCompatTextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.joinBtn;
      AppCompatButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      EarningsCallReportView reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.shareImage;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; this cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new EarningsCallSymbolScreenLiveEarningsBinding((ConstraintLayout) rootView,
          earningsCallStateAndListenersView, header, headerTV, joinBtn, reportLayout, shareImage,
          title);
    }
    // The message carries the full resource name, so a missing headerTV is reported as the app
    // package followed by :id/headerTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
