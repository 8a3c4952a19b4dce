/*
 * Dagger factory for KeyModule's key-set entry. get() boxes the result of the static provide,
 * which delegates to KeyModule.provide and so always yields true.
 */
package org.pelnenex.android.activity.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExploreParentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ExploreParentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class lets the JVM build the single factory instance only on first access.
   */
  private static final class InstanceHolder {
    static final ExploreParentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreParentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
