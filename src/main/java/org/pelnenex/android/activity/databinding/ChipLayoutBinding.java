/*
 * Gives typed access to the chip_layout layout, whose root is a LinearLayoutCompat holding one
 * text view. inflate builds the layout and passes its root to bind. bind throws a
 * NullPointerException naming chipText if that view is absent.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class ChipLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat rather than ConstraintLayout, so getRoot and the cast in bind both
   * use that type.
   */
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView chipText;

  private ChipLayoutBinding(LinearLayoutCompat rootView, AppCompatTextView chipText) {
    this.rootView = rootView;
    this.chipText = chipText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ChipLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChipLayoutBinding bind(View rootView) {
    int id;
    // The only lookup; a null result breaks to the throw with id still set to R.id.chipText.
    missingId: {
      id = R.id.chipText;
      AppCompatTextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new ChipLayoutBinding((LinearLayoutCompat) rootView, chipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
