/*
 * Binds the views of the fragment_base_bottom_sheet_dialog layout: an icon, three text views, a
 * divider and a right-hand text, all under a ConstraintLayout root. inflate creates the tree
 * detached from the parent, adds it only when attachToParent is true, and delegates to bind. bind
 * resolves the six children in field order and throws a NullPointerException with the resource
 * name of the first id it cannot find. The resulting object only exposes the views; it keeps no
 * other state.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class FragmentBaseBottomSheetDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final View divider;

  public final AppCompatTextView leftText;

  public final AppCompatTextView rightText;

  private FragmentBaseBottomSheetDialogBinding(ConstraintLayout root,
      AppCompatImageView icon, AppCompatTextView title,
      AppCompatTextView subtitle, View divider,
      AppCompatTextView leftText, AppCompatTextView rightText) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflating with attach false and adding afterwards keeps a single path through bind. A true
   * flag with a null parent fails at addView.
   */
  public static FragmentBaseBottomSheetDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The field names do not match the ids they are read from: title comes from positiveButton,
   * subtitle from negativeButton2 and leftText from title7. A change to the layout has to keep
   * those ids and their view types. divider is typed as a plain View, so any view class under
   * divider8 is accepted.
   */
  public static FragmentBaseBottomSheetDialogBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon8;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.negativeButton2;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title7;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new FragmentBaseBottomSheetDialogBinding((ConstraintLayout) rootView, icon, title,
          subtitle, divider, leftText, rightText);
    }
    // id is left at the first id that failed, because each check assigns id before it looks the
    // view up. If icon8 and positiveButton resolve but negativeButton2 does not, the message names
    // negativeButton2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
