/*
 * Wraps KeyModule.provide as a Factory of Boolean, so the graph can supply the key set entry for
 * CryptotwitsViewModel. get() boxes the primitive result of the static provide.
 */
package org.pelnenex.android.activity.cryptotwits.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CryptotwitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CryptotwitsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the single INSTANCE is created the first time InstanceHolder is touched.
   */
  private static final class InstanceHolder {
    static final CryptotwitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CryptotwitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
