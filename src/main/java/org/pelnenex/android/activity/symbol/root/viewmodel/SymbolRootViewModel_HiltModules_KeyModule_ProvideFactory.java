/*
 * Supplies the key-set entry for SymbolRootViewModel as a Dagger Factory of Boolean. Both get()
 * and the static provide() pass straight through to KeyModule.provide(), so the value is always
 * true.
 */
package org.pelnenex.android.activity.symbol.root.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SymbolRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into the Boolean that Factory requires.
    return provide();
  }

  public static boolean provide() {
    return SymbolRootViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: INSTANCE is created only when InstanceHolder is first touched, and class
   * initialization makes that creation happen once per class loader.
   */
  private static final class InstanceHolder {
    static final SymbolRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SymbolRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
