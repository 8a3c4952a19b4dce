/*
 * Dagger factory for KeyModule's map entry. get() goes through provideViewModelKey to
 * KeyModule.provide, so the value is always true.
 */
package org.pelnenex.android.activity.ui.fragment.Discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiscoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideViewModelKey();
  }

  public static boolean provideViewModelKey() {
    return DiscoverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single instance is built when InstanceHolder is first initialized, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final DiscoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
