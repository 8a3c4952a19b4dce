package org.pelnenex.android.activity.pricealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PriceAlertsSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns KeyModule.provide(), which is always true. get() boxes this result into a Boolean, so
   * it never yields null.
   */
  public static boolean provide() {
    return PriceAlertsSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PriceAlertsSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceAlertsSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
