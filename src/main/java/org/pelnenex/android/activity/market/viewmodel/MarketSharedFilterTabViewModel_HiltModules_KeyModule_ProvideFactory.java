package org.pelnenex.android.activity.market.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no state. Every call defers to KeyModule.provide().
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MarketSharedFilterTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always true, since KeyModule.provide() returns a constant. get() boxes the same value.
   */
  public static boolean provide() {
    return MarketSharedFilterTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MarketSharedFilterTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketSharedFilterTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
