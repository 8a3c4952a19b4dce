/*
 * Exposes KeyModule.provide() as a Factory<Boolean> under the HiltViewModelMap.KeySet qualifier.
 * The static provide() forwards to the module, and get() returns that constant, boxed.
 */
package org.pelnenex.android.activity.home.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static boolean provide() {
    return HomeFragmentViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Lazily holds the single stateless factory instance, created on first access to this holder.
   */
  private static final class InstanceHolder {
    static final HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
