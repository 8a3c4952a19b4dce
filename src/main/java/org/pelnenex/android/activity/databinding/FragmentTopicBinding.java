/*
 * Wraps the fragment_topic layout with typed handles to its toolbar, message RecyclerView inside a
 * swipe-refresh layout, no-content text, compose FAB, full-screen video view and wait indicator.
 * The one-argument inflate delegates with no parent. The three-argument inflate inflates, attaches
 * when asked, and calls bind. bind resolves all seven ids under the root in field order and builds
 * the binding only when all are found, otherwise throwing with the first missing id's name.
 * Several of these types also appear in FragmentSymbolRootV2Binding, but each binding holds its
 * own instances from its own layout.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.video.customviews.FullScreenVideoView;

/**
 * View binding for fragment_topic.xml. The topic screen: toolbar, message stream, compose button.
 */
public final class FragmentTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FloatingActionButton under the layout id fab. Click handling is left to the caller.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FullScreenVideoView fullScreenVideoView;

  @NonNull
  public final AppCompatTextView noContentText;

  /**
   * Stream list. Adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView streamRecyclerView;

  /**
   * Handle to the refresh layout. Refresh listeners and the refreshing state are left to the
   * caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * AppCompat Toolbar, not a custom toolbar class as on the symbol page. Setting it as an action
   * bar is left to the caller.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Custom BlockingWaitIndicator. bind only requires that it is present under the root.
   */
  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  private FragmentTopicBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab, @NonNull FullScreenVideoView fullScreenVideoView, @NonNull AppCompatTextView noContentText, @NonNull RecyclerView streamRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar, @NonNull BlockingWaitIndicator waitIndicator) {
    this.rootView = rootView;
    this.fab = fab;
    this.fullScreenVideoView = fullScreenVideoView;
    this.noContentText = noContentText;
    this.streamRecyclerView = streamRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.waitIndicator = waitIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so attaching is done below and a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_topic, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it with no
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result breaks out with id naming that view. The
    // order is fab, fullScreenVideoView, noContentText, streamRecyclerView, swipeRefreshLayout,
    // toolbar, waitIndicator.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fullScreenVideoView;
      FullScreenVideoView fullScreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoView == null) {
        break missingId;
      }

      id = R.id.noContentText;
      AppCompatTextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.streamRecyclerView;
      RecyclerView streamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (streamRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waitIndicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. The argument order must match the constructor, which
      // fills the fields one to one.
      return new FragmentTopicBinding((ConstraintLayout) rootView, fab, fullScreenVideoView, noContentText, streamRecyclerView, swipeRefreshLayout, toolbar, waitIndicator);
    }
    // Reached only through a break. The resource name goes into the NullPointerException message
    // instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
