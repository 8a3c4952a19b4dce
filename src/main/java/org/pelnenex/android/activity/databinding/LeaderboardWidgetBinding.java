/*
 * Binds the leaderboard_widget layout, a ConstraintLayout root that must contain a
 * LeaderboardWidgetView. inflate creates the tree detached, adds it to parent when asked, and
 * passes it to bind. bind finds the widget view by id and returns it with the root in a binding
 * with final fields, or throws a NullPointerException naming leaderboardWidgetView when that view
 * is absent.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.competition.customviews.LeaderboardWidgetView;

public final class LeaderboardWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeaderboardWidgetView leaderboardWidgetView;

  private LeaderboardWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeaderboardWidgetView leaderboardWidgetView) {
    this.rootView = rootView;
    this.leaderboardWidgetView = leaderboardWidgetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below lets one path serve both attached and
    // detached use; a true attachToParent still needs a non-null parent.
    View root = inflater.inflate(R.layout.leaderboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardWidgetBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.leaderboardWidgetView;
      LeaderboardWidgetView leaderboardWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardWidgetView == null) {
        break missingId;
      }

      return new LeaderboardWidgetBinding((ConstraintLayout) rootView, leaderboardWidgetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
