/*
 * Gives typed access to the common_discussable_tab_item layout: a summary view, a tab strip, a
 * frame container and a poll view under a ConstraintLayout root. inflate creates the layout and
 * forwards the root to bind, and callers can also call bind on their own root. bind resolves the
 * four children in order. It throws a NullPointerException naming the first id it cannot find, so
 * a binding that exists always has all four views.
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
import org.pelnenex.android.activity.poll.view.AiSummaryView;
import org.pelnenex.android.activity.poll.view.PollView;

public final class CommonDiscussableTabItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the id aiSummary, and the constructor's parameter is named aiSummary too; only the
   * field carries the View suffix.
   */
  public final AiSummaryView aiSummaryView;

  public final FrameLayout tabContainer;

  /**
   * Filled from the id tabLayout7, not tabLayout.
   */
  public final TabLayout tabLayout;

  public final PollView pollView;

  private CommonDiscussableTabItemBinding(ConstraintLayout rootView, AiSummaryView aiSummary,
      FrameLayout tabContainer, TabLayout tabLayout, PollView pollView) {
    this.rootView = rootView;
    this.aiSummaryView = aiSummary;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.pollView = pollView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent only provides layout parameters, then attaches on
   * request, which requires a non-null parent.
   */
  public static CommonDiscussableTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_discussable_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonDiscussableTabItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks to the throw after this block. If aiSummary and tabContainer are found
    // but tabLayout7 is not, id holds R.id.tabLayout7 at the break and the message names it;
    // pollView is then never looked up.
    missingId: {
      id = R.id.aiSummary;
      AiSummaryView aiSummary = ViewBindings.findChildViewById(rootView, id);
      if (aiSummary == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout7;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pollView;
      PollView pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CommonDiscussableTabItemBinding((ConstraintLayout) rootView, aiSummary,
          tabContainer, tabLayout, pollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
