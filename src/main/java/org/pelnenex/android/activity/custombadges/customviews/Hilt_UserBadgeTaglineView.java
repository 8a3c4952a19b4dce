/*
 * Base ConstraintLayout for UserBadgeTaglineView that injects the view's dependencies from Hilt
 * while the view is being constructed. The component manager is created on first use and kept.
 * generatedComponent() reaches the component through it, and injectView casts that component to
 * the generated injector interface and passes itself in.
 */
package org.pelnenex.android.activity.custombadges.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserBadgeTaglineView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_UserBadgeTaglineView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped when the view is drawn in the layout editor.
    if (!isInEditMode()) {
      injectView();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectView() {
    // The flag lets injection run at most once, even if a subclass calls injectView again.
    if (!injected) {
      injected = true;
      ((UserBadgeTaglineView_GeneratedInjector) generatedComponent()).injectUserBadgeTaglineView(UnsafeCasts.<UserBadgeTaglineView>unsafeCast(this));
    }
  }
}
