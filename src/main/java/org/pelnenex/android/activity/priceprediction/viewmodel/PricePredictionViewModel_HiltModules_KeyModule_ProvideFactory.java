package org.pelnenex.android.activity.priceprediction.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PricePredictionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns KeyModule.provide(), which is always true. get() boxes the result into a Boolean, so
   * it never returns null.
   */
  public static boolean provide() {
    return PricePredictionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PricePredictionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PricePredictionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
