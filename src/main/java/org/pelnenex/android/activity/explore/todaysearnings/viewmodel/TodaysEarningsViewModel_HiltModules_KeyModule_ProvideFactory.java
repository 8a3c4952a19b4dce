/*
 * Dagger factory for the KeyModule marker entry of TodaysEarningsViewModel. get boxes the true
 * returned by provide, which only forwards to KeyModule.provide.
 */
package org.pelnenex.android.activity.explore.todaysearnings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TodaysEarningsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return TodaysEarningsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built only when this nested holder class is first initialised,
   * following the language's lazy class initialisation.
   */
  private static final class InstanceHolder {
    static final TodaysEarningsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodaysEarningsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
