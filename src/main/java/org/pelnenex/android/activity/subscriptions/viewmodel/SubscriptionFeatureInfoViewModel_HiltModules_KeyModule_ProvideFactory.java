/*
 * Presents the key-set entry for SubscriptionFeatureInfoViewModel as a Factory<Boolean>, qualified
 * with HiltViewModelMap.KeySet so that it contributes to the view-model key set rather than to a
 * plain Boolean binding.
 */
package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionFeatureInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Delegates to the module method so the factory always reports the value the module defines,
    // which is true.
    return SubscriptionFeatureInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubscriptionFeatureInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionFeatureInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
