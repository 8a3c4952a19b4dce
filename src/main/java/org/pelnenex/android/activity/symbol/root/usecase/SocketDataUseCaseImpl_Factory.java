/*
 * Builds SocketDataUseCaseImpl instances from five collaborators: a SymbolFeedsMapper, a
 * StreamMessageFeatureFlagRepository, SymbolUtilsV2, DateUtilsV2 and PriceUtil. Each is kept only
 * as a provider and resolved inside get(), which forwards all five to the static newInstance so
 * that both creation paths call the constructor the same way; every call yields a new use case.
 */
package org.pelnenex.android.activity.symbol.root.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocketDataUseCaseImpl_Factory implements Factory<SocketDataUseCaseImpl> {
  private final Provider<SymbolFeedsMapper> mapperProvider;

  private final Provider<StreamMessageFeatureFlagRepository> repositoryProvider;

  private final Provider<SymbolUtilsV2> symbolUtilsProvider;

  private final Provider<DateUtilsV2> dateUtilsProvider;

  private final Provider<PriceUtil> priceUtilProvider;

  // Parameter order here matches the field order and the order in which get() resolves them; the
  // factory does no checking, so a null provider fails only when get() dereferences it.
  public SocketDataUseCaseImpl_Factory(Provider<SymbolFeedsMapper> mapperProvider,
      Provider<StreamMessageFeatureFlagRepository> repositoryProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<DateUtilsV2> dateUtilsProvider,
      Provider<PriceUtil> priceUtilProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.priceUtilProvider = priceUtilProvider;
  }

  @Override
  public SocketDataUseCaseImpl get() {
    // Resolution happens left to right, mapper first and price util last.
    return newInstance(mapperProvider.get(), repositoryProvider.get(), symbolUtilsProvider.get(), dateUtilsProvider.get(), priceUtilProvider.get());
  }

  public static SocketDataUseCaseImpl newInstance(SymbolFeedsMapper mapper,
      StreamMessageFeatureFlagRepository repository, SymbolUtilsV2 symbolUtils,
      DateUtilsV2 dateUtils, PriceUtil priceUtil) {
    return new SocketDataUseCaseImpl(mapper, repository, symbolUtils, dateUtils, priceUtil);
  }
}
