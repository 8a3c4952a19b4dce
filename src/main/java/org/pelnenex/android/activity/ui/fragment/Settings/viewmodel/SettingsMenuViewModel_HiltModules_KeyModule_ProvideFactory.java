/*
 * Factory for KeyModule's key-set entry. Both get and the static provide delegate to
 * KeyModule.provide, so every call yields true.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SettingsMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class defers creating the shared factory instance until the holder is
     * first used.
     */
    static final SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
