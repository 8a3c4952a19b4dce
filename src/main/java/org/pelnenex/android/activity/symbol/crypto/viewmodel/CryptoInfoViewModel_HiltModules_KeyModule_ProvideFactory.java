/*
 * Supplies the boolean for KeyModule's key-set entry. Both get() and the static provide() delegate
 * to KeyModule.provide(), so the value is defined in one place.
 */
package org.pelnenex.android.activity.symbol.crypto.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CryptoInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean, as Factory<Boolean> requires.
    return provide();
  }

  public static boolean provide() {
    return CryptoInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CryptoInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CryptoInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
