/*
 * Gives typed access to the news explore layout's title, tabs, list, progress indicator and
 * emptyTextView. inflate builds it from R.layout.fragment_news_explore and passes the root to
 * bind. bind resolves the five children in order, throws naming the first missing id, or returns
 * an immutable instance.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import org.pelnenex.android.activity.R;

public final class FragmentNewsExploreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final TabLayout tabLayout;

  /**
   * Looked up under R.id.recyclerView2, the same id that FragmentNewsBinding uses; each bind
   * searches only below its own root, so the two do not pick up each other's views.
   */
  public final RecyclerView newsRecyclerView;

  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView emptyTextView;

  private FragmentNewsExploreBinding(ConstraintLayout rootView,
      AppCompatTextView titleText, TabLayout tabLayout,
      RecyclerView newsRecyclerView, CircularProgressIndicator progressIndicator, @NonNull AppCompatTextView emptyTextView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.newsRecyclerView = newsRecyclerView;
    this.progressIndicator = progressIndicator;
    this.emptyTextView = emptyTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent only lends layout parameters, and adds the root
   * itself when attachToParent is true, which needs a non-null parent.
   */
  public static FragmentNewsExploreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup so that a failure leaves it naming that view. For example, if
   * R.id.titleText11 and R.id.tabLayout5 resolve but R.id.recyclerView2 does not, the exception
   * names R.id.recyclerView2.
   */
  public static FragmentNewsExploreBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleText11;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tabLayout5;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = org.pelnenex.android.activity.R.id.emptyTextView;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      return new FragmentNewsExploreBinding((ConstraintLayout) rootView, titleText, tabLayout,
          newsRecyclerView, progressIndicator, emptyTextView);
    }
    // Only a break reaches here, so the message names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
