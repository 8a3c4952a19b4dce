/*
 * Exposes KeyModule.provide() as a Factory. It yields the boxed true marker that registers
 * UserViewModel in the key set.
 */
package org.pelnenex.android.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns whatever the module method returns, with nothing cached.
   */
  public static boolean provide() {
    return UserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
