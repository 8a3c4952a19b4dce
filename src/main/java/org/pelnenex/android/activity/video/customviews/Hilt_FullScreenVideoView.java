/*
 * Base class that gives FullScreenVideoView its own Hilt view component and injects it once,
 * during construction. The constructor calls inject(), which reaches generatedComponent() through
 * componentManager() and then casts the component to FullScreenVideoView_GeneratedInjector. The
 * componentManager field is created lazily and then reused. The injected flag ensures a later
 * inject() call does nothing.
 */
package org.pelnenex.android.activity.video.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FullScreenVideoView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  /**
   * Injection happens here, before any subclass constructor body runs, so the subclass can use
   * injected fields right after super().
   */
  Hilt_FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In the layout editor's preview there is no Hilt component, so injection is skipped and
    // injected fields stay null.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the manager on first use and returns the same one afterwards; this field is not
   * guarded by any lock.
   */
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // The false argument asks for a component without fragment bindings, so the view only needs an
    // activity-backed Hilt context.
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag is set before injecting, so a nested or repeated call returns at once. The
    // unchecked cast only holds when this object really is a FullScreenVideoView.
    if (!injected) {
      injected = true;
      ((FullScreenVideoView_GeneratedInjector) generatedComponent()).injectFullScreenVideoView(UnsafeCasts.unsafeCast(this));
    }
  }
}
