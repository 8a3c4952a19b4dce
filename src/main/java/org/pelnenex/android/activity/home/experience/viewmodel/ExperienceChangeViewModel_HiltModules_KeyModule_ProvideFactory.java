/*
 * Supplies the Boolean for the KeyModule key-set entry of ExperienceChangeViewModel under the
 * HiltViewModelMap.KeySet qualifier. get() boxes the result of the static provide, which forwards
 * to KeyModule.provide. InstanceHolder keeps a single factory instance, created when the holder
 * class is first loaded.
 */
package org.pelnenex.android.activity.home.experience.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ExperienceChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ExperienceChangeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExperienceChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExperienceChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
