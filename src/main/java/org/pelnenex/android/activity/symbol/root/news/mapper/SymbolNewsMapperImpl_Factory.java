/*
 * Builds a new SymbolNewsMapperImpl around a Context taken from its provider; nothing is cached,
 * so each get() call yields a separate mapper.
 */
package org.pelnenex.android.activity.symbol.root.news.mapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SymbolNewsMapperImpl_Factory implements Factory<SymbolNewsMapperImpl> {
  private final Provider<Context> contextProvider;

  public SymbolNewsMapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SymbolNewsMapperImpl get() {
    return newInstance(contextProvider.get());
  }

  // Lets a caller that already holds a Context construct the mapper without going through the
  // provider.
  public static SymbolNewsMapperImpl newInstance(Context context) {
    return new SymbolNewsMapperImpl(context);
  }
}
