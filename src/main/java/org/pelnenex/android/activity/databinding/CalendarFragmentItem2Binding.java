/*
 * Binds a calendar list row whose ConstraintLayout root shows a weekday and a date next to an
 * event container with event, time and value labels. inflate builds the row from
 * R.layout.calendar_fragment_item_2 and passes it to bind. bind treats the root itself as the
 * container, then resolves the six labelled children by id in order. It throws a
 * NullPointerException naming the first one not found.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

public final class CalendarFragmentItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView weekdayLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView eventLabel;

  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatTextView valueLabel;

  private CalendarFragmentItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView weekdayLabel,
      @NonNull AppCompatTextView dateLabel, @NonNull AppCompatTextView eventLabel,
      @NonNull ConstraintLayout eventContainer, @NonNull AppCompatTextView timeLabel,
      @NonNull AppCompatTextView valueLabel) {
    this.rootView = rootView;
    this.container = container;
    this.weekdayLabel = weekdayLabel;
    this.dateLabel = dateLabel;
    this.eventLabel = eventLabel;
    this.eventContainer = eventContainer;
    this.timeLabel = timeLabel;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentItem2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the row is added to parent solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_fragment_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentItem2Binding bind(@NonNull View rootView) {
    // Casting before the lookups makes a root of the wrong type fail with ClassCastException
    // before any child is checked.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.weekdayLabel;
      AppCompatTextView weekdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekdayLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.eventLabel;
      AppCompatTextView eventLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      // eventContainer is a separate ConstraintLayout found by id, unlike container, which is the
      // root.
      id = R.id.eventContainer;
      ConstraintLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      AppCompatTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // The second cast of rootView returns the same object already stored in container.
      return new CalendarFragmentItem2Binding((ConstraintLayout) rootView, container, weekdayLabel,
          dateLabel, eventLabel, eventContainer, timeLabel, valueLabel);
    }
    // For example, a row layout without timeLabel leaves id at R.id.timeLabel, so the message
    // names timeLabel and valueLabel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
