/*
 * Dagger factory for the boolean that KeyModule adds to the Hilt view model key set. get() and
 * provideEnabled both delegate to KeyModule.provide, which always returns true.
 */
package org.pelnenex.android.activity.poll.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiscussableComponentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return DiscussableComponentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The factory holds no state, so one instance kept in a nested holder class is created only
     * when the holder is first used and can be shared.
     */
    static final DiscussableComponentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscussableComponentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
