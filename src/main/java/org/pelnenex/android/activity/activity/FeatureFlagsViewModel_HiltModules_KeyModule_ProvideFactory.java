/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean. get boxes the result of the static
 * provide, which delegates to KeyModule and always returns true, so every call yields the same
 * value.
 */
package org.pelnenex.android.activity.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FeatureFlagsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory, created when the holder class is first loaded on access to INSTANCE.
   */
  private static final class InstanceHolder {
    static final FeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
