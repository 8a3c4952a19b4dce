/*
 * Entry point that Hilt_SymbolChartView casts its view component to, so that it can fill the
 * fields of a SymbolChartView.
 */
package org.pelnenex.android.activity.ui.customviews.chart;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SymbolChartView.class
)
public interface SymbolChartView_GeneratedInjector {
  void injectSymbolChartView(SymbolChartView symbolChartView);
}
