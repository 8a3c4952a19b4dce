/*
 * Gives typed access to the views of the chart_candlestick_selection_item layout. A caller either
 * calls inflate, which creates the layout and hands its root to bind, or calls bind on a root that
 * is already inflated. bind looks up each required child in a fixed order and builds the binding
 * only if every lookup finds a view. The first view that is absent stops the process and is
 * reported by resource name in a NullPointerException. After construction the object only holds
 * final references and does no further work.
 */
package org.pelnenex.android.activity.databinding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class ChartCandlestickSelectionItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout there, so a root of any other type
   * fails with a ClassCastException before any field is set.
   */
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group references other views in the same layout, so setting its visibility
   * shows or hides those views together; the same applies to every Group field here.
   */
  public final Group firstGroup;

  public final AppCompatTextView firstLabel;

  public final Group secondGroup;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  public final AppCompatTextView fourthLabel;

  public final AppCompatTextView fifthLabel;

  public final AppCompatTextView sixthLabel;

  public final AppCompatTextView seventhLabel;

  public final AppCompatTextView eighthLabel;

  public final AppCompatTextView ninthLabel;

  public final AppCompatTextView tenthLabel;

  public final Group thirdGroup;

  public final AppCompatTextView eleventhLabel;

  public final AppCompatTextView title;

  @NonNull
  public final Group chartHoursGroup;

  @NonNull
  public final Group marketCapGroup;

  @NonNull
  public final Group timezoneGroup;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores references and does nothing else.
   */
  private ChartCandlestickSelectionItemBinding(ConstraintLayout rootView, Group firstGroup,
      AppCompatTextView firstLabel, Group secondGroup, AppCompatTextView secondLabel,
      AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel,
      AppCompatTextView sixthLabel, AppCompatTextView seventhLabel, AppCompatTextView eighthLabel,
      AppCompatTextView ninthLabel, AppCompatTextView tenthLabel, Group thirdGroup,
      AppCompatTextView eleventhLabel, AppCompatTextView title, @NonNull Group chartHoursGroup, @NonNull Group marketCapGroup, @NonNull Group timezoneGroup) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.firstLabel = firstLabel;
    this.secondGroup = secondGroup;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.thirdGroup = thirdGroup;
    this.eleventhLabel = eleventhLabel;
    this.title = title;
    this.chartHoursGroup = chartHoursGroup;
    this.marketCapGroup = marketCapGroup;
    this.timezoneGroup = timezoneGroup;
  }

  /**
   * Returns the same root object that was passed into bind, typed as ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself when asked; parent may be null only when attachToParent is false, because
   * addView is then called on it.
   */
  public static ChartCandlestickSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_candlestick_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same checks as any root passed to bind directly.
    return bind(root);
  }

  public static ChartCandlestickSelectionItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, so reaching the
    // return means every lookup succeeded. For example, if firstGroup is found but firstLabel is
    // not, id still holds R.id.firstLabel at the break, and the message names that id.
    missingId: {
      id = R.id.firstGroup;
      // findChildViewById searches the views below rootView; a null result means no view with this
      // id exists there.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // The secondLabel field is filled from the id secondLabel2, not secondLabel, so renaming
      // that id in the layout breaks this lookup.
      id = R.id.secondLabel2;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixthLabel;
      AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.seventhLabel;
      AppCompatTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighthLabel;
      AppCompatTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.ninthLabel;
      AppCompatTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.tenthLabel;
      AppCompatTextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.thirdGroup;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.eleventhLabel;
      AppCompatTextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.chartHoursGroup;
      Group chartHoursGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartHoursGroup == null) {
        break missingId;
      }

      id = R.id.marketCapGroup;
      Group marketCapGroup = ViewBindings.findChildViewById(rootView, id);
      if (marketCapGroup == null) {
        break missingId;
      }

      id = R.id.timezoneGroup;
      Group timezoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (timezoneGroup == null) {
        break missingId;
      }

      // The cast is needed because rootView is typed View, while the constructor and getRoot need
      // a ConstraintLayout.
      return new ChartCandlestickSelectionItemBinding((ConstraintLayout) rootView, firstGroup,
          firstLabel, secondGroup, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
          seventhLabel, eighthLabel, ninthLabel, tenthLabel, thirdGroup, eleventhLabel, title, chartHoursGroup, marketCapGroup, timezoneGroup);
    }
    // getResourceName turns the recorded int id into its full package:type/name form for the
    // message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId shares the label's name; Java keeps labels and variables in separate
    // namespaces, so both are allowed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
