/*
 * Factory for the KeyModule map entry: get boxes the result of KeyModule.provide, which returns
 * true. The shared instance sits in a nested holder class.
 */
package org.pelnenex.android.activity.ui.customviews.chart.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RetainedChartSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RetainedChartSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created only when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final RetainedChartSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RetainedChartSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
