/*
 * Factory for the key set entry of EdgeAvatarViewModel. get boxes the boolean from
 * KeyModule.provide, which is always true.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EdgeAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EdgeAvatarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Single shared instance, created when InstanceHolder is first accessed.
     */
    static final EdgeAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EdgeAvatarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
