/*
 * Supplies the key-set value for PriceAlertsViewModel as a Dagger factory of Boolean, delegating
 * to KeyModule.provide().
 */
package org.pelnenex.android.activity.pricealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PriceAlertsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns KeyModule.provide(), which is always true. get() boxes the result, so it is never
   * null.
   */
  public static boolean provide() {
    return PriceAlertsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder for a single factory instance, created only when the holder class is first loaded;
   * one instance is enough because the factory keeps no state.
   */
  private static final class InstanceHolder {
    static final PriceAlertsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceAlertsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
