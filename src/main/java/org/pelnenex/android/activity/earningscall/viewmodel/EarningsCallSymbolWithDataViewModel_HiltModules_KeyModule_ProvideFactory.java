/*
 * Supplies the key-set entry through the Factory interface. Calling get boxes the value from
 * provide, which calls KeyModule.provide, so the result is true.
 */
package org.pelnenex.android.activity.earningscall.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EarningsCallSymbolWithDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EarningsCallSymbolWithDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds INSTANCE lazily on first access; class initialisation keeps it to a
   * single shared object without synchronized code.
   */
  private static final class InstanceHolder {
    static final EarningsCallSymbolWithDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarningsCallSymbolWithDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
