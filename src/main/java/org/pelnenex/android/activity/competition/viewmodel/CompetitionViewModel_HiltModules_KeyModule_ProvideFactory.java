/*
 * Dagger factory for the KeyModule binding in CompetitionViewModel_HiltModules, qualified as part
 * of the HiltViewModelMap key set. Both get and the static provide delegate to KeyModule.provide,
 * so every call yields true. InstanceHolder keeps one factory instance, created on first access.
 */
package org.pelnenex.android.activity.competition.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CompetitionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide is autoboxed into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return CompetitionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompetitionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
