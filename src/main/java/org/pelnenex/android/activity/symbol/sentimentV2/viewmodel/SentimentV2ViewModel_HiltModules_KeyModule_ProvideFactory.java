/*
 * Exposes KeyModule.provide as a factory of Boolean, so the key-set entry for SentimentV2ViewModel
 * can be injected like any other binding.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SentimentV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is autoboxed into a Boolean here.
    return provide();
  }

  // Delegates straight to KeyModule.provide(), so the result is always true.
  public static boolean provide() {
    return SentimentV2ViewModel_HiltModules.KeyModule.provide();
  }

  // The factory is stateless, so one lazily created copy serves every request.
  private static final class InstanceHolder {
    static final SentimentV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SentimentV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
