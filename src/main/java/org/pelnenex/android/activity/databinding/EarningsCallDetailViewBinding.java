/*
 * Binds a detail view layout with a title and two row containers holding three value texts.
 * inflate builds R.layout.earnings_call_detail_view and passes it to bind. bind resolves the six
 * children by id from the root and returns them as final fields. The first missing id stops the
 * lookups and is named in a thrown NullPointerException.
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

public final class EarningsCallDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A ConstraintLayout found by R.id.first_row; firstValue and secondValue are looked up from the
   * root, not from inside this row.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView secondValue;

  /**
   * A ConstraintLayout found by R.id.second_row; thirdValue is looked up from the root as well.
   */
  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final AppCompatTextView thirdValue;

  private EarningsCallDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout firstRow,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView secondValue,
      @NonNull ConstraintLayout secondRow, @NonNull AppCompatTextView thirdValue) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstRow = firstRow;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.secondRow = secondRow;
    this.thirdValue = thirdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the view to parent only when attachToParent is true;
   * parent may be null only when that flag is false.
   */
  @NonNull
  public static EarningsCallDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earnings_call_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCallDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Ids are checked as title_text, first_row, first_value, second_value, second_row,
    // third_value; second_value comes before second_row, so if both are absent the error names
    // second_value.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_row;
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.first_value;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.second_value;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.second_row;
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_value;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new EarningsCallDetailViewBinding((ConstraintLayout) rootView, titleText, firstRow,
          firstValue, secondValue, secondRow, thirdValue);
    }
    // id still holds the lookup that broke out of the block, and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
