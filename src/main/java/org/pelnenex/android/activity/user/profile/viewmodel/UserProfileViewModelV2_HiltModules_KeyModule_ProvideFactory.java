/*
 * Dagger factory for the KeyModule entry: get boxes the boolean from the static provide, which
 * forwards to UserProfileViewModelV2_HiltModules.KeyModule.provide, so the value is always true.
 */
package org.pelnenex.android.activity.user.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserProfileViewModelV2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return UserProfileViewModelV2_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created the first time the holder class is touched.
   */
  private static final class InstanceHolder {
    static final UserProfileViewModelV2_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileViewModelV2_HiltModules_KeyModule_ProvideFactory();
  }
}
