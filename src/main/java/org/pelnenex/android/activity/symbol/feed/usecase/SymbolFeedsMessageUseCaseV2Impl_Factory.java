/*
 * Builds SymbolFeedsMessageUseCaseV2Impl objects from seven providers: the symbol feed repository,
 * the stream-message feature-flag repository, a network-state handler, the symbol feeds mapper,
 * general utilities, an ad manager and symbol utilities. The constructor and create() store the
 * providers. get() resolves all seven in that order and passes them to newInstance(), which calls
 * the use-case constructor. The mapper, repositories and ad manager are typed on AdManager and the
 * other non-Impl types, so the concrete classes come from whatever binds these providers.
 */
package org.pelnenex.android.activity.symbol.feed.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class SymbolFeedsMessageUseCaseV2Impl_Factory implements Factory<SymbolFeedsMessageUseCaseV2Impl> {
  private Provider<SymbolFeedRepository> symbolFeedRepositoryProvider;

  private Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  // Each get() requests a SymbolFeedsMapper. If SymbolFeedsMapperImpl_Factory backs this provider,
  // that also resolves the mapper's ten dependencies.
  private Provider<SymbolFeedsMapper> symbolFeedsMapperProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  // AdManager resolves to the type in this same package, which is why it has no import.
  private Provider<AdManager> adManagerProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  // All seven parameters are providers of distinct types, so a misordered call will not compile.
  // create() is the static equivalent.
  public SymbolFeedsMessageUseCaseV2Impl_Factory(
      Provider<SymbolFeedRepository> symbolFeedRepositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<AdManager> adManagerProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider) {
    this.symbolFeedRepositoryProvider = symbolFeedRepositoryProvider;
    this.streamMessageFeatureFlagRepositoryProvider = streamMessageFeatureFlagRepositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.symbolFeedsMapperProvider = symbolFeedsMapperProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.adManagerProvider = adManagerProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
  }

  public static SymbolFeedsMessageUseCaseV2Impl_Factory create(
      Provider<SymbolFeedRepository> symbolFeedRepositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<AdManager> adManagerProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider) {
    return new SymbolFeedsMessageUseCaseV2Impl_Factory(symbolFeedRepositoryProvider, streamMessageFeatureFlagRepositoryProvider, networkStateHandlerProvider, symbolFeedsMapperProvider, generalUtilsProvider, adManagerProvider, symbolUtilsProvider);
  }

  // Returns a new use case per call, asking the repository provider first and the symbol-utilities
  // provider last.
  @Override
  public SymbolFeedsMessageUseCaseV2Impl get() {
    return newInstance(symbolFeedRepositoryProvider.get(), streamMessageFeatureFlagRepositoryProvider.get(), networkStateHandlerProvider.get(), symbolFeedsMapperProvider.get(), generalUtilsProvider.get(), adManagerProvider.get(), symbolUtilsProvider.get());
  }

  // Builds the use case directly from resolved instances, in constructor order.
  public static SymbolFeedsMessageUseCaseV2Impl newInstance(
      SymbolFeedRepository symbolFeedRepository,
      StreamMessageFeatureFlagRepository streamMessageFeatureFlagRepository,
      NetworkStateHandler networkStateHandler, SymbolFeedsMapper symbolFeedsMapper,
      GeneralUtilsV2 generalUtilsV2, AdManager adManager, SymbolUtilsV2 symbolUtilsV2) {
    return new SymbolFeedsMessageUseCaseV2Impl(symbolFeedRepository, streamMessageFeatureFlagRepository, networkStateHandler, symbolFeedsMapper, generalUtilsV2, adManager, symbolUtilsV2);
  }
}
