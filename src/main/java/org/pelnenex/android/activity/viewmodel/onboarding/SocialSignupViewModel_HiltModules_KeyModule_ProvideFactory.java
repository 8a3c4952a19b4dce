/*
 * Supplies the SocialSignupViewModel key-set flag as a Dagger Factory of Boolean; get boxes the
 * result of provide, which forwards to KeyModule.provide.
 */
package org.pelnenex.android.activity.viewmodel.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SocialSignupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SocialSignupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created only when the JVM first initializes this nested class, which
   * is thread-safe by class initialization rules.
   */
  private static final class InstanceHolder {
    static final SocialSignupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialSignupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
