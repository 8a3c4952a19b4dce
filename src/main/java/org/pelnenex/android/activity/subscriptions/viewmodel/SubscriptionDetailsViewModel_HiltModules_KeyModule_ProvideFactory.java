/*
 * Wraps the key-set entry for SubscriptionDetailsViewModel as a Factory<Boolean> carrying the
 * HiltViewModelMap.KeySet qualifier, which keeps it apart from any unqualified Boolean binding.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Forwards to the module method, so the result matches whatever the module declares, currently
    // true.
    return SubscriptionDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubscriptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
