/*
 * Dagger factory that builds AISummaryUseCaseImpl from a SymbolFeedsMapper. get() pulls a mapper
 * from the stored provider and hands it to newInstance. create and newInstance let generated
 * component code build the factory or the use case directly.
 */
package org.pelnenex.android.activity.earningssummary.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AISummaryUseCaseImpl_Factory implements Factory<AISummaryUseCaseImpl> {
  private Provider<SymbolFeedsMapper> symbolFeedsMapperProvider;

  public AISummaryUseCaseImpl_Factory(Provider<SymbolFeedsMapper> symbolFeedsMapperProvider) {
    this.symbolFeedsMapperProvider = symbolFeedsMapperProvider;
  }

  public static AISummaryUseCaseImpl_Factory create(
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider) {
    return new AISummaryUseCaseImpl_Factory(symbolFeedsMapperProvider);
  }

  @Override
  public AISummaryUseCaseImpl get() {
    // The provider is asked on every call, so whether the mapper is shared depends on how its
    // binding is scoped.
    return newInstance(symbolFeedsMapperProvider.get());
  }

  public static AISummaryUseCaseImpl newInstance(SymbolFeedsMapper symbolFeedsMapper) {
    return new AISummaryUseCaseImpl(symbolFeedsMapper);
  }
}
