/*
 * Dagger factory for the Boolean that KeyModule contributes to the view model key set; it has no
 * dependencies, and both get() and the static provide() delegate to
 * OptimisticPostingViewModel_HiltModules.KeyModule.provide(), which returns true.
 */
package org.pelnenex.android.activity.optimisticMessage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OptimisticPostingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OptimisticPostingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes INSTANCE only when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    static final OptimisticPostingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptimisticPostingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
