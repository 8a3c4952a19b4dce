/*
 * Supplies the key-set marker for TopChangersViewModel as a Factory<Boolean>. get boxes the result
 * of the static provide, which delegates to KeyModule.provide, so every call yields true.
 */
package org.pelnenex.android.activity.topchangers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TopChangersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // The key from KeyModule passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(TopChangersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final TopChangersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopChangersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
