/*
 * Provides the key-set entry for SubscriptionsViewModel as a Factory<Boolean>, using the
 * HiltViewModelMap.KeySet qualifier so it feeds the view-model key set rather than an ordinary
 * Boolean binding.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Forwards to the module method, keeping the value in step with the module's declaration,
    // which returns true.
    return SubscriptionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
