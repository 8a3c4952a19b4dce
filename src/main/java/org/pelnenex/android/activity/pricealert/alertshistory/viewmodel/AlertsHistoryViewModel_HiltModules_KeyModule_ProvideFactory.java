/*
 * Dagger factory for the KeyModule boolean: get() boxes the result of provide(), which forwards to
 * KeyModule.provide() and so always yields true. The qualifier metadata ties this value to the
 * HiltViewModelMap key set.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlertsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AlertsHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Single shared factory, created lazily when the holder class is first loaded.
     */
    static final AlertsHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
