/*
 * Holds typed references to the views of the fragment_alerts_history layout, so callers can reach
 * its children without their own lookups. inflate builds the view tree, attaches it to the parent
 * only when asked, and passes it to bind. bind looks up six children by id in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names it. Every
 * field is final and set once by the private constructor, and getRoot returns the ConstraintLayout
 * that bind received.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.pelnenex.android.activity.R;

public final class FragmentAlertsHistoryBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Group group;

  public final Guideline guideline;

  public final ImageView image;

  public final RecyclerView list;

  public final TextView primaryText;

  public final TextView secondaryText;

  private FragmentAlertsHistoryBinding(ConstraintLayout root, Group group,
      Guideline guideline, ImageView image, RecyclerView list,
      TextView primaryText, TextView secondaryText) {
    this.root = root;
    this.group = group;
    this.guideline = guideline;
    this.image = image;
    this.list = list;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The parent is passed to the inflater so it can derive layout params, but attach is false; the
   * add happens below only on request. So attachToParent true needs a non-null parent, while false
   * accepts null.
   */
  public static FragmentAlertsHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alerts_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout. Otherwise the cast in the return throws
   * ClassCastException, and that happens only after all six lookups succeed. Each lookup runs
   * through ViewBindings.findChildViewById, which returns null when no child carries the id.
   */
  public static FragmentAlertsHistoryBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list2;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new FragmentAlertsHistoryBinding((ConstraintLayout) rootView, group, guideline, image,
          list, primaryText, secondaryText);
    }
    // This is reached only through a break, so id still holds the failed lookup. For example, if
    // image2 is absent, group and guideline5 were found and list2 onward were never checked, and
    // the message ends with the full resource name of image2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
