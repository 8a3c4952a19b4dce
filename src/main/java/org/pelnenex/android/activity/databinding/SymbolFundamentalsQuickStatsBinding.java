/*
 * Gives typed access to the views of the symbol_fundamentals_quick_stats layout. inflate creates
 * the view tree from that layout, attaches it if asked, and hands it to bind. bind can also be
 * used alone on a tree inflated elsewhere: it looks up each required child by id and throws if any
 * is missing. The binding then holds final references taken at bind time, and the root that
 * getRoot returns is the same object as statsContainer.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class SymbolFundamentalsQuickStatsBinding implements ViewBinding {
  /**
   * Found through the id icon3, not an id matching the field name; it is the first view bind
   * checks.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Root of the bound tree, returned by getRoot; bind stores this same ConstraintLayout in
   * statsContainer too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view cast to ConstraintLayout, so any change
   * made through it changes the root.
   */
  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final AppCompatTextView statFooter;

  /**
   * Declared as a plain TextView, unlike its AppCompatTextView neighbours; the view in the layout
   * must be a TextView or a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final TextView statNote;

  @NonNull
  public final AppCompatTextView statLabelOne;

  @NonNull
  public final AppCompatTextView statLabelTwo;

  @NonNull
  public final AppCompatTextView statValueFour;

  @NonNull
  public final AppCompatTextView statValueOne;

  @NonNull
  public final AppCompatTextView statValueThree;

  @NonNull
  public final AppCompatTextView statValueTwo;

  @NonNull
  public final LinearLayoutCompat statRowFive;

  @NonNull
  public final LinearLayoutCompat statRowFour;

  @NonNull
  public final LinearLayoutCompat statRowOne;

  @NonNull
  public final LinearLayoutCompat statRowThree;

  @NonNull
  public final LinearLayoutCompat statRowTwo;

  /**
   * The four metric groups below (52-week high, 52-week low, market cap, volume) each have a
   * label, a value and a ConstraintLayout item, and bind requires all twelve views.
   */
  @NonNull
  public final AppCompatTextView label52WeekHigh;

  @NonNull
  public final AppCompatTextView label52WeekLow;

  @NonNull
  public final AppCompatTextView labelMarketCap;

  @NonNull
  public final AppCompatTextView labelVolume;

  @NonNull
  public final ConstraintLayout statItem52WeekHigh;

  @NonNull
  public final ConstraintLayout statItem52WeekLow;

  @NonNull
  public final ConstraintLayout statItemMarketCap;

  @NonNull
  public final ConstraintLayout statItemVolume;

  @NonNull
  public final AppCompatTextView value52WeekHigh;

  @NonNull
  public final AppCompatTextView value52WeekLow;

  @NonNull
  public final AppCompatTextView valueMarketCap;

  @NonNull
  public final AppCompatTextView valueVolume;

  /**
   * Private, so instances come only from bind after every view has been checked for null. The
   * parameter order differs from the field order, so match arguments to parameters by name when
   * adding a view.
   */
  private SymbolFundamentalsQuickStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout statsContainer,
      @NonNull AppCompatTextView statValueOne, @NonNull AppCompatTextView statValueTwo,
      @NonNull AppCompatTextView statValueThree, @NonNull AppCompatTextView statValueFour,
      @NonNull LinearLayoutCompat statRowOne, @NonNull LinearLayoutCompat statRowTwo,
      @NonNull LinearLayoutCompat statRowThree, @NonNull LinearLayoutCompat statRowFour,
      @NonNull LinearLayoutCompat statRowFive, @NonNull AppCompatTextView statLabelOne,
      @NonNull AppCompatTextView statLabelTwo, @NonNull TextView statNote,
      @NonNull AppCompatTextView statFooter, @NonNull AppCompatTextView label52WeekHigh, @NonNull AppCompatTextView label52WeekLow, @NonNull AppCompatTextView labelMarketCap, @NonNull AppCompatTextView labelVolume, @NonNull ConstraintLayout statItem52WeekHigh, @NonNull ConstraintLayout statItem52WeekLow, @NonNull ConstraintLayout statItemMarketCap, @NonNull ConstraintLayout statItemVolume, @NonNull AppCompatTextView value52WeekHigh, @NonNull AppCompatTextView value52WeekLow, @NonNull AppCompatTextView valueMarketCap, @NonNull AppCompatTextView valueVolume) {
    this.rootView = rootView;
    this.icon = icon;
    this.statsContainer = statsContainer;
    this.statValueOne = statValueOne;
    this.statValueTwo = statValueTwo;
    this.statValueThree = statValueThree;
    this.statValueFour = statValueFour;
    this.statRowOne = statRowOne;
    this.statRowTwo = statRowTwo;
    this.statRowThree = statRowThree;
    this.statRowFour = statRowFour;
    this.statRowFive = statRowFive;
    this.statLabelOne = statLabelOne;
    this.statLabelTwo = statLabelTwo;
    this.statNote = statNote;
    this.statFooter = statFooter;
    this.label52WeekHigh = label52WeekHigh;
    this.label52WeekLow = label52WeekLow;
    this.labelMarketCap = labelMarketCap;
    this.labelVolume = labelVolume;
    this.statItem52WeekHigh = statItem52WeekHigh;
    this.statItem52WeekLow = statItem52WeekLow;
    this.statItemMarketCap = statItemMarketCap;
    this.statItemVolume = statItemVolume;
    this.value52WeekHigh = value52WeekHigh;
    this.value52WeekLow = value52WeekLow;
    this.valueMarketCap = valueMarketCap;
    this.valueVolume = valueVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolFundamentalsQuickStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, though parent still supplies
    // layout params; attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.symbol_fundamentals_quick_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static SymbolFundamentalsQuickStatsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the id that failed, and
    // the message below reports that id.
    int id;
    // Labeled block: each failed lookup breaks out past the return and lands on the throw. Lookups
    // run in a fixed order, so if both statValueOne and statRowTwo are missing the message names
    // statValueOne, the first of them checked.
    missingId: {
      id = R.id.icon3;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast runs after the icon check, so a root that is not a ConstraintLayout throws
      // ClassCastException only when icon3 is present.
      ConstraintLayout statsContainer = (ConstraintLayout) rootView;

      id = R.id.statValueOne;
      AppCompatTextView statValueOne = ViewBindings.findChildViewById(rootView, id);
      if (statValueOne == null) {
        break missingId;
      }

      id = R.id.statValueTwo;
      AppCompatTextView statValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (statValueTwo == null) {
        break missingId;
      }

      id = R.id.statValueThree;
      AppCompatTextView statValueThree = ViewBindings.findChildViewById(rootView, id);
      if (statValueThree == null) {
        break missingId;
      }

      id = R.id.statValueFour;
      AppCompatTextView statValueFour = ViewBindings.findChildViewById(rootView, id);
      if (statValueFour == null) {
        break missingId;
      }

      id = R.id.statRowOne;
      LinearLayoutCompat statRowOne = ViewBindings.findChildViewById(rootView, id);
      if (statRowOne == null) {
        break missingId;
      }

      id = R.id.statRowTwo;
      LinearLayoutCompat statRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (statRowTwo == null) {
        break missingId;
      }

      id = R.id.statRowThree;
      LinearLayoutCompat statRowThree = ViewBindings.findChildViewById(rootView, id);
      if (statRowThree == null) {
        break missingId;
      }

      id = R.id.statRowFour;
      LinearLayoutCompat statRowFour = ViewBindings.findChildViewById(rootView, id);
      if (statRowFour == null) {
        break missingId;
      }

      id = R.id.statRowFive;
      LinearLayoutCompat statRowFive = ViewBindings.findChildViewById(rootView, id);
      if (statRowFive == null) {
        break missingId;
      }

      id = R.id.statLabelOne;
      AppCompatTextView statLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (statLabelOne == null) {
        break missingId;
      }

      id = R.id.statLabelTwo;
      AppCompatTextView statLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (statLabelTwo == null) {
        break missingId;
      }

      id = R.id.statNote;
      TextView statNote = ViewBindings.findChildViewById(rootView, id);
      if (statNote == null) {
        break missingId;
      }

      id = R.id.statFooter;
      AppCompatTextView statFooter = ViewBindings.findChildViewById(rootView, id);
      if (statFooter == null) {
        break missingId;
      }

      // From here on the ids are written with R's full package name; it is the same class as the
      // imported R.
      id = org.pelnenex.android.activity.R.id.label52WeekHigh;
      AppCompatTextView label52WeekHigh = ViewBindings.findChildViewById(rootView, id);
      if (label52WeekHigh == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.label52WeekLow;
      AppCompatTextView label52WeekLow = ViewBindings.findChildViewById(rootView, id);
      if (label52WeekLow == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.labelMarketCap;
      AppCompatTextView labelMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (labelMarketCap == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.labelVolume;
      AppCompatTextView labelVolume = ViewBindings.findChildViewById(rootView, id);
      if (labelVolume == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.statItem52WeekHigh;
      ConstraintLayout statItem52WeekHigh = ViewBindings.findChildViewById(rootView, id);
      if (statItem52WeekHigh == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.statItem52WeekLow;
      ConstraintLayout statItem52WeekLow = ViewBindings.findChildViewById(rootView, id);
      if (statItem52WeekLow == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.statItemMarketCap;
      ConstraintLayout statItemMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (statItemMarketCap == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.statItemVolume;
      ConstraintLayout statItemVolume = ViewBindings.findChildViewById(rootView, id);
      if (statItemVolume == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.value52WeekHigh;
      AppCompatTextView value52WeekHigh = ViewBindings.findChildViewById(rootView, id);
      if (value52WeekHigh == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.value52WeekLow;
      AppCompatTextView value52WeekLow = ViewBindings.findChildViewById(rootView, id);
      if (value52WeekLow == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.valueMarketCap;
      AppCompatTextView valueMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (valueMarketCap == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.valueVolume;
      AppCompatTextView valueVolume = ViewBindings.findChildViewById(rootView, id);
      if (valueVolume == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast a second time here and
      // gives the same object as statsContainer.
      return new SymbolFundamentalsQuickStatsBinding((ConstraintLayout) rootView, icon,
          statsContainer, statValueOne, statValueTwo, statValueThree, statValueFour, statRowOne,
          statRowTwo, statRowThree, statRowFour, statRowFive, statLabelOne, statLabelTwo, statNote,
          statFooter, label52WeekHigh, label52WeekLow, labelMarketCap, labelVolume, statItem52WeekHigh, statItem52WeekLow, statItemMarketCap, statItemVolume, value52WeekHigh, value52WeekLow, valueMarketCap, valueVolume);
    }
    // getResourceName turns the failing numeric id into its package:type/name form so the message
    // can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
