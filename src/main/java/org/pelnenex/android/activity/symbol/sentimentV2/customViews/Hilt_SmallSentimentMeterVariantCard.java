/*
 * Gives the sentiment meter variant card, a ConstraintLayout, field injection from the Hilt view
 * component. injectIfNecessary gets the generated component through a lazily created
 * ViewComponentManager. It then casts that component to
 * SmallSentimentMeterVariantCard_GeneratedInjector and injects this view as the subclass type.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * ConstraintLayout base for the card. Each constructor injects the card's members from the view
 * component, so injected fields are set before the subclass constructor body runs.
 */
public abstract class Hilt_SmallSentimentMeterVariantCard extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set to true before the injector call, so one instance is injected at most once even if
   * injectIfNecessary is called again, for example by a subclass.
   */
  private boolean injected;

  protected Hilt_SmallSentimentMeterVariantCard(Context context) {
    super(context);
    injectIfNecessary();
  }

  protected Hilt_SmallSentimentMeterVariantCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectIfNecessary();
  }

  protected Hilt_SmallSentimentMeterVariantCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectIfNecessary();
  }

  @Override
  public final Object generatedComponent() {
    return viewComponentManager().generatedComponent();
  }

  public final ViewComponentManager viewComponentManager() {
    // The manager is built on first call and cached; generatedComponent goes through here, so
    // every lookup reuses one manager.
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
      ((SmallSentimentMeterVariantCard_GeneratedInjector) generatedComponent()).injectSmallSentimentMeterVariantCard(((SmallSentimentMeterVariantCard) UnsafeCasts.unsafeCast(this)));
    }
  }
}
