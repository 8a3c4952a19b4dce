/*
 * Exposes KeyModule.provide as a Factory of Boolean qualified with HiltViewModelMap.KeySet; both
 * get and the static provide return the module's constant true.
 */
package org.pelnenex.android.activity.pricealert.managealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ManageAlertsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ManageAlertsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class that lets one stateless factory be shared, created on first access.
   */
  private static final class InstanceHolder {
    static final ManageAlertsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageAlertsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
