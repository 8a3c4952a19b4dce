/*
 * Binds the fragment_community_top_level layout: a FrameLayout container, a full-screen video
 * view, a TabLayout and the app's custom toolbar, under a ConstraintLayout root. inflate creates
 * the tree detached, adds it to the parent when asked, and calls bind. bind resolves the four
 * children in order and throws a NullPointerException with the resource name of the first one it
 * cannot find. The private constructor is reached only after every lookup succeeds, so no field is
 * ever null.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar;
import org.pelnenex.android.activity.video.customviews.FullScreenVideoView;

public final class FragmentCommunityTopLevelBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final FrameLayout container;

  public final FullScreenVideoView videoView;

  public final TabLayout tabLayout;

  public final PelnenexToolbar toolbar;

  private FragmentCommunityTopLevelBinding(ConstraintLayout root,
      FrameLayout container, FullScreenVideoView videoView,
      TabLayout tabLayout, PelnenexToolbar toolbar) {
    this.root = root;
    this.container = container;
    this.videoView = videoView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent, because the add happens here rather than in the
   * inflater.
   */
  public static FragmentCommunityTopLevelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_top_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by the variable it assigns, so a view of another class under one of these
   * ids fails with ClassCastException rather than the missing-view error. The four ids are
   * container3, videoView, tabLayout6 and toolbar3, checked in that order.
   */
  public static FragmentCommunityTopLevelBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.container3;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.tabLayout6;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      PelnenexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast needs the layout's top-level view to be a ConstraintLayout.
      return new FragmentCommunityTopLevelBinding((ConstraintLayout) rootView, container, videoView,
          tabLayout, toolbar);
    }
    // If container3 and videoView resolve but tabLayout6 does not, id still holds tabLayout6. The
    // message names it, and toolbar3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
