/*
 * Supplies the key-set flag from KeyModule.provide as a Dagger Factory of Boolean, with get
 * returning the boxed form of the static provide. InstanceHolder holds a single instance of this
 * stateless factory, created when the holder class is first accessed.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SymbolFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // The primitive result is boxed for the not-null check and unboxed again for the boolean
    // return.
    return Preconditions.checkNotNullFromProvides(SymbolFeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SymbolFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SymbolFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
