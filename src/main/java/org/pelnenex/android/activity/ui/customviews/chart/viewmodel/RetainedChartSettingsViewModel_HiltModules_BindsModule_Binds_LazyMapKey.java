/*
 * Holds the fully qualified class name used as the lazy class key of the BindsModule map entry.
 */
package org.pelnenex.android.activity.ui.customviews.chart.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RetainedChartSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "org.pelnenex.android.activity.ui.customviews.chart.viewmodel.RetainedChartSettingsViewModel";
}
