/*
 * Binds the activity_main layout: inflate builds the view tree, and bind collects the player
 * views, containers, motion layout, header and nested splash screen into one immutable object.
 * Each required child is found by ID, in a fixed order, inside a labelled block. The first one not
 * found leaves the block so its ID can be named in a NullPointerException. The splash screen is
 * passed to SplashScreenLayoutBinding.bind, so its own children are checked there as well.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.pelnenex.android.activity.R;

import org.pelnenex.android.activity.earningscall.customeviews.CollapsedPlayerView;
import org.pelnenex.android.activity.earningscall.customeviews.ExpandedPlayerView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsedPlayerView collapsedView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ExpandedPlayerView expandedView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final SplashScreenLayoutBinding splashScreenLayout;

  /**
   * Takes views that are already resolved. Parameter names differ from field names:
   * collapsedPlayerView goes into collapsedView, expandedPlayerView into expandedView, and
   * splashScreen into splashScreenLayout.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsedPlayerView collapsedPlayerView, @NonNull ConstraintLayout containerLayout,
      @NonNull ExpandedPlayerView expandedPlayerView, @NonNull ConstraintLayout contentLayout,
      @NonNull MotionLayout motionLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull SplashScreenLayoutBinding splashScreen) {
    this.rootView = rootView;
    this.collapsedView = collapsedPlayerView;
    this.containerLayout = containerLayout;
    this.expandedView = expandedPlayerView;
    this.contentLayout = contentLayout;
    this.motionLayout = motionLayout;
    this.headerLayout = headerLayout;
    this.splashScreenLayout = splashScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind sees the layout's own root. Attaching, when
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsedPlayerView;
      CollapsedPlayerView collapsedPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedPlayerView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.expandedPlayerView;
      ExpandedPlayerView expandedPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (expandedPlayerView == null) {
        break missingId;
      }

      // contentLayout is not looked up. It is the root itself cast to ConstraintLayout, so
      // contentLayout and getRoot() refer to the same view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout4;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.splashScreen;
      // Fetched as a plain View and then wrapped by SplashScreenLayoutBinding.bind, which can
      // throw for its own missing children before this binding is built.
      View splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }
      SplashScreenLayoutBinding binding_splashScreen = SplashScreenLayoutBinding.bind(splashScreen);

      return new ActivityMainBinding((ConstraintLayout) rootView, collapsedPlayerView,
          containerLayout, expandedPlayerView, contentLayout, motionLayout, headerLayout,
          binding_splashScreen);
    }
    // Example: if motionLayout is absent, the three lookups before it succeed, id holds
    // R.id.motionLayout at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
