/*
 * Dagger factory for KeyModule's key-set flag. get boxes the result of provide, which delegates to
 * KeyModule.provide and so returns true. The qualifier metadata ties this Boolean to
 * HiltViewModelMap.KeySet, keeping it apart from other Boolean bindings.
 */
package org.pelnenex.android.activity.advancedsearch.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AdvancedSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AdvancedSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AdvancedSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvancedSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
