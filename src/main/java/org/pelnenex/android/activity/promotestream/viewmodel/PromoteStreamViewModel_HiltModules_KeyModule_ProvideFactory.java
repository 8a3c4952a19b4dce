/*
 * Supplies the key-set entry for PromoteStreamViewModel. get boxes the result of the static
 * provide, which delegates to KeyModule.provide and therefore always yields true.
 */
package org.pelnenex.android.activity.promotestream.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PromoteStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PromoteStreamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, so the single shared factory
   * is created lazily and without locking.
   */
  private static final class InstanceHolder {
    static final PromoteStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoteStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
