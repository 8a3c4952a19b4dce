/*
 * Exposes KeyModule.provide as a Factory of Boolean, so the key-set entry for
 * MultiPriceDialogViewModel resolves like any other binding; get boxes the same true on every
 * call.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MultiPriceDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static boolean provide() {
    return MultiPriceDialogViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * One instance is created on first use of the holder class, which is enough because the factory
   * keeps no state.
   */
  private static final class InstanceHolder {
    static final MultiPriceDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiPriceDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
