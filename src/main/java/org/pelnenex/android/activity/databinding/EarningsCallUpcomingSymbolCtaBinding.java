/*
 * Wraps the earnings_call_upcoming_symbol_cta layout and exposes its ten named children as typed,
 * non-null fields. inflate creates the view tree and forwards its root to bind. bind resolves each
 * child by id in a fixed order and constructs the binding only when every lookup succeeded. A
 * missing child ends bind with an exception naming that child's id, and the remaining ids are not
 * checked. Callers then work through the public fields and getRoot, which all refer into the same
 * view tree.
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
 * A view binding class for the earnings_call_upcoming_symbol_cta.xml layout file
 *
 */
public final class EarningsCallUpcomingSymbolCtaBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; the other fields are its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Filled from the view with id countdownTV; headerText, joinButton and titleText likewise come
   * from headerTV, joinBtn and titleTV, so searches by field name will not find their layout ids.
   */
  @NonNull
  public final AppCompatTextView countdownText;

  @NonNull
  public final AppCompatTextView dot;

  @NonNull
  public final EarningsCallStateAndListenersView earningsCallStateAndListenersView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatButton joinButton;

  @NonNull
  public final EarningsCallReportView reportLayout;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatTextView titleText;

  private EarningsCallUpcomingSymbolCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull AppCompatTextView countdownTV,
      @NonNull AppCompatTextView dot,
      @NonNull EarningsCallStateAndListenersView earningsCallStateAndListenersView,
      @NonNull ConstraintLayout header, @NonNull AppCompatTextView headerTV,
      @NonNull AppCompatButton joinBtn, @NonNull EarningsCallReportView reportLayout,
      @NonNull AppCompatImageView shareImage, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.countdownText = countdownTV;
    this.dot = dot;
    this.earningsCallStateAndListenersView = earningsCallStateAndListenersView;
    this.header = header;
    this.headerText = headerTV;
    this.joinButton = joinBtn;
    this.reportLayout = reportLayout;
    this.shareImage = shareImage;
    this.titleText = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsCallUpcomingSymbolCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout parameters but not attached; attaching happens
    // below only on request, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.earnings_call_upcoming_symbol_cta, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallUpcomingSymbolCtaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Ten lookups in declaration order, each recording its id first; the first view not found
    // jumps past the constructor call to the error path below.
    missingId: {
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.countdownTV;
      AppCompatTextView countdownTV = ViewBindings.findChildViewById(rootView, id);
      if (countdownTV == null) {
        break missingId;
      }

      id = R.id.dot;
      AppCompatTextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.earningsCallStateAndListenersView;
      // This custom view type is also bound by the live-earnings screen layout; here it is the
      // fourth lookup, so it is reached only after bodyLayout, countdownTV and dot were found.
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

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // All ten children were found; the cast throws ClassCastException if the root view is not a
      // ConstraintLayout.
      return new EarningsCallUpcomingSymbolCtaBinding((ConstraintLayout) rootView, bodyLayout,
          countdownTV, dot, earningsCallStateAndListenersView, header, headerTV, joinBtn,
          reportLayout, shareImage, titleTV);
    }
    // Maps the last recorded id to its full resource name. For instance, if dot were absent, the
    // message would end in :id/dot and the seven later ids would not have been searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
