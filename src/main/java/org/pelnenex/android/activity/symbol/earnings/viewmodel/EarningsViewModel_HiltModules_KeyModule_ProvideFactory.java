/*
 * Supplies the Boolean marker that KeyModule adds to the view model key set. get boxes the result
 * of the static provide, which forwards to KeyModule.provide and so is always true.
 */
package org.pelnenex.android.activity.symbol.earnings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EarningsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EarningsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created when INSTANCE is first read.
   */
  private static final class InstanceHolder {
    static final EarningsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarningsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
