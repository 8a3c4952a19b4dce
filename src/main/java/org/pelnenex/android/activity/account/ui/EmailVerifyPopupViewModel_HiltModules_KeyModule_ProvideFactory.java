/*
 * Dagger factory for the boolean key-set entry that marks EmailVerifyPopupViewModel as a Hilt view
 * model; both get and the static provide forward to KeyModule.provide, so the value is always
 * true.
 */
package org.pelnenex.android.activity.account.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EmailVerifyPopupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into Boolean to satisfy the Factory type.
    return provide();
  }

  public static boolean provide() {
    return EmailVerifyPopupViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EmailVerifyPopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailVerifyPopupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
