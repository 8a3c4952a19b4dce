/*
 * Supplies the Boolean marker that puts WatchlistViewModel into Hilt's view model key set. Both
 * get and provide end in KeyModule.provide, which always returns true.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier ties this Boolean to the HiltViewModelMap.KeySet binding rather than to any other
 * Boolean binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WatchlistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return WatchlistViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WatchlistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchlistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
