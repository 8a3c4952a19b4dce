/*
 * Base View for SmallSentimentMeter that injects the meter's members from the Hilt view component
 * during construction. The constructor calls injectIfNecessary. That method gets the generated
 * component through a lazily created ViewComponentManager, casts it to the meter's generated
 * injector and fills the subclass's fields.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SmallSentimentMeter extends View implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set to true before the injector call, so one instance is injected at most once.
   */
  private boolean injected;

  Hilt_SmallSentimentMeter(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectIfNecessary();
  }

  @Override
  public final Object generatedComponent() {
    return viewComponentManager().generatedComponent();
  }

  public final ViewComponentManager viewComponentManager() {
    // The manager is built on first call and kept, so later calls share one manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((SmallSentimentMeter_GeneratedInjector) generatedComponent()).injectSmallSentimentMeter(((SmallSentimentMeter) UnsafeCasts.unsafeCast(this)));
    }
  }
}
