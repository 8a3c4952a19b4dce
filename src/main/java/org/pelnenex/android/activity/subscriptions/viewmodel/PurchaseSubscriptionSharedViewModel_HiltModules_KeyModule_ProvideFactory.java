/*
 * Exposes the key-set entry for PurchaseSubscriptionSharedViewModel as a Factory<Boolean>, marked
 * with the HiltViewModelMap.KeySet qualifier so that it feeds the view-model key set instead of an
 * ordinary Boolean binding.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PurchaseSubscriptionSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Delegates to the module method, so the value stays the one the module declares, which is
    // always true.
    return PurchaseSubscriptionSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PurchaseSubscriptionSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseSubscriptionSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
