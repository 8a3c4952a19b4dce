/*
 * Binds the fragment_competition_landing_page layout: a RecyclerView list, the app's custom
 * toolbar and a blocking wait indicator, under a ConstraintLayout root. inflate creates the tree,
 * attaches it to the parent only when asked, and passes it to bind. bind looks up the three
 * children in order and reports the first absent id through a NullPointerException.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar;

public final class FragmentCompetitionLandingPageBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView list;

  public final PelnenexToolbar toolbar;

  public final BlockingWaitIndicator waitIndicator;

  private FragmentCompetitionLandingPageBinding(ConstraintLayout root,
      RecyclerView list, PelnenexToolbar toolbar,
      BlockingWaitIndicator waitIndicator) {
    this.root = root;
    this.list = list;
    this.toolbar = toolbar;
    this.waitIndicator = waitIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A null parent works only with attachToParent false, since addView is called on it otherwise.
   */
  public static FragmentCompetitionLandingPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competition_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCompetitionLandingPageBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The list field is read from the recyclerView6 id.
      id = R.id.recyclerView6;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      // FragmentCommunityTopLevelBinding looks up this same toolbar id, and both expect a
      // PelnenexToolbar.
      PelnenexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // waitIndicator2 is the last lookup, so a failure here means list and toolbar were already
      // found.
      id = R.id.waitIndicator2;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. rootView must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCompetitionLandingPageBinding((ConstraintLayout) rootView, list, toolbar,
          waitIndicator);
    }
    // id holds whichever id broke out of the block. For example, a missing recyclerView6 stops
    // bind before the toolbar is looked up and produces a message ending with recyclerView6's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
