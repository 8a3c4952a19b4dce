/*
 * Builds SymbolFeedDeeplinkUseCaseImpl objects. The use case takes no constructor arguments, so
 * the factory holds no providers, and each get() returns a fresh instance.
 */
package org.pelnenex.android.activity.symbol.feed.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class SymbolFeedDeeplinkUseCaseImpl_Factory implements Factory<SymbolFeedDeeplinkUseCaseImpl> {
  @Override
  public SymbolFeedDeeplinkUseCaseImpl get() {
    return newInstance();
  }

  public static SymbolFeedDeeplinkUseCaseImpl newInstance() {
    return new SymbolFeedDeeplinkUseCaseImpl();
  }

  // Creates a single shared factory when INSTANCE is first read, relying on class initialization
  // for thread safety.
  private static final class InstanceHolder {
    static final SymbolFeedDeeplinkUseCaseImpl_Factory INSTANCE = new SymbolFeedDeeplinkUseCaseImpl_Factory();
  }
}
