/*
 * Base ConstraintLayout that injects the subclass's dependencies during construction. The
 * constructor calls inject(), which gets the view component through a ViewComponentManager created
 * on first use and passes this view to ExpandedPlayerView_GeneratedInjector. The injected flag
 * keeps that from running twice, and no injection happens in edit mode.
 */
package org.pelnenex.android.activity.earningscall.customeviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExpandedPlayerView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_ExpandedPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Edit mode is the layout editor's preview, where no Hilt component exists, so injection is
    // skipped there.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // The manager is created on first use and then cached; unlike the fragment bases, this check
    // takes no lock.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a subclass that calls inject() again does
      // not inject twice.
      injected = true;
      ((ExpandedPlayerView_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
