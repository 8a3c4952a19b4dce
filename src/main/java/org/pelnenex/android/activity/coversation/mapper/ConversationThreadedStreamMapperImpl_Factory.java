/*
 * Builds ConversationThreadedStreamMapperImpl objects for Dagger from three providers:
 * SymbolFeedsMapper, StreamMessageFeatureFlagRepository and PriceUtil. Each get() call asks every
 * provider for a value once and passes the three values in constructor order to newInstance.
 * Callers can build the factory through create or through the public constructor. newInstance can
 * also be called directly with values that are already built.
 */
package org.pelnenex.android.activity.coversation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationThreadedStreamMapperImpl_Factory implements Factory<ConversationThreadedStreamMapperImpl> {
  private Provider<SymbolFeedsMapper> symbolFeedsMapperProvider;

  private Provider<StreamMessageFeatureFlagRepository> repositoryProvider;

  private Provider<PriceUtil> priceUtilProvider;

  public ConversationThreadedStreamMapperImpl_Factory(
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<StreamMessageFeatureFlagRepository> repositoryProvider,
      Provider<PriceUtil> priceUtilProvider) {
    this.symbolFeedsMapperProvider = symbolFeedsMapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.priceUtilProvider = priceUtilProvider;
  }

  public static ConversationThreadedStreamMapperImpl_Factory create(
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<StreamMessageFeatureFlagRepository> repositoryProvider,
      Provider<PriceUtil> priceUtilProvider) {
    return new ConversationThreadedStreamMapperImpl_Factory(symbolFeedsMapperProvider, repositoryProvider, priceUtilProvider);
  }

  @Override
  public ConversationThreadedStreamMapperImpl get() {
    // The three providers are queried in field order on every call. The factory caches nothing, so
    // any sharing of the dependencies depends on their own bindings.
    return newInstance(symbolFeedsMapperProvider.get(), repositoryProvider.get(), priceUtilProvider.get());
  }

  public static ConversationThreadedStreamMapperImpl newInstance(
      SymbolFeedsMapper symbolFeedsMapper, StreamMessageFeatureFlagRepository repository,
      PriceUtil priceUtil) {
    // The argument order here matches the constructor parameters: mapper, repository, then price
    // utility.
    return new ConversationThreadedStreamMapperImpl(symbolFeedsMapper, repository, priceUtil);
  }
}
