package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * ConstraintLayout base for the card. It exposes a component manager but never injects anything
 * itself.
 */
public abstract class Hilt_SmallSentimentMeterVariantCard extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  protected Hilt_SmallSentimentMeterVariantCard() {
    super(null);
  }

  @Override
  public final Object generatedComponent() {
    return viewComponentManager().generatedComponent();
  }

  public final ViewComponentManager viewComponentManager() {
    // One manager is created per view on first access, and the same one is returned afterwards.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
}
