/*
 * Performs field injection for SymbolChartView. The constructor calls inject outside edit mode,
 * and inject fetches the component from a lazily created ViewComponentManager. It then casts that
 * component to SymbolChartView_GeneratedInjector and passes this view to it.
 */
package org.pelnenex.android.activity.ui.customviews.chart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SymbolChartView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_SymbolChartView(Context context, AttributeSet attributeSet, int style) {
    super(context, attributeSet, style);
    // Injection is skipped when isInEditMode is true, so a layout editor can draw the view without
    // the dependency graph.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // The manager is created on the first call and reused after that.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The injected flag means repeated calls, including overrides that call super, inject only
    // once.
    if (!injected) {
      injected = true;
      ((SymbolChartView_GeneratedInjector) generatedComponent()).injectSymbolChartView(UnsafeCasts.<SymbolChartView>unsafeCast(this));
    }
  }
}
