/*
 * Exposes the key module's constant as a Boolean factory for the KeySet map. get boxes the
 * primitive returned by provide, which delegates to the module's static method.
 */
package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RankingAdsSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RankingAdsSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: class initialization creates INSTANCE only when this holder is first accessed,
   * so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    static final RankingAdsSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankingAdsSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
