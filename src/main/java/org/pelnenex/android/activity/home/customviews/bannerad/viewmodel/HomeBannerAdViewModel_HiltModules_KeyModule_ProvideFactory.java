/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean qualified with HiltViewModelMap.KeySet.
 * The static provide forwards to the module method, and get() boxes the constant that it returns.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeBannerAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return HomeBannerAdViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeBannerAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeBannerAdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
