/*
 * Supplies the constant key-set entry from KeyModule.provide() as a Boolean for Dagger.
 */
package org.pelnenex.android.activity.ui.fragment.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Delegates to the module method; get() boxes its result.
   */
  public static boolean provide() {
    return LandingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
