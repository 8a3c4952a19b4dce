/*
 * Assembles SentimentUseCaseV2Impl objects from eight collaborators: a sentiment repository, a
 * network state handler, two mappers, an entitlements manager, a feature flag manager and two
 * utility objects. create stores one provider per collaborator. Each get call resolves all eight
 * providers in declaration order and hands the values to newInstance, which passes them
 * positionally to the SentimentUseCaseV2Impl constructor. Callers that already hold the
 * dependencies can call newInstance directly.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.sentiment.repository.SentimentRepository;
import org.pelnenex.android.activity.symbol.sentimentV2.mapper.SentimentDataV2Mapper;
import org.pelnenex.android.activity.symbol.sentimentV2.mapper.SentimentVariantDataMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SentimentUseCaseV2Impl_Factory implements Factory<SentimentUseCaseV2Impl> {
  // There is one Provider per newInstance parameter, kept in the same order. Each is resolved on
  // every get call rather than cached here.
  private Provider<SentimentRepository> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<SentimentDataV2Mapper> dataMapperProvider;

  private Provider<SentimentVariantDataMapper> variantMapperProvider;

  private Provider<EntitlementsManager> entitlementsProvider;

  private Provider<FeatureFlagManagerV2> featureFlagProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<DateUtilsV2> dateUtilsProvider;

  // The constructor is private, so outside classes can obtain this factory only through create.
  private SentimentUseCaseV2Impl_Factory(Provider<SentimentRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SentimentDataV2Mapper> dataMapperProvider,
      Provider<SentimentVariantDataMapper> variantMapperProvider,
      Provider<EntitlementsManager> entitlementsProvider,
      Provider<FeatureFlagManagerV2> featureFlagProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<DateUtilsV2> dateUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.variantMapperProvider = variantMapperProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static SentimentUseCaseV2Impl_Factory create(
      Provider<SentimentRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<SentimentDataV2Mapper> dataMapperProvider,
      Provider<SentimentVariantDataMapper> variantMapperProvider,
      Provider<EntitlementsManager> entitlementsProvider,
      Provider<FeatureFlagManagerV2> featureFlagProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<DateUtilsV2> dateUtilsProvider) {
    // Argument order must match the private constructor. Since Provider generics are invariant and
    // all eight element types differ, a swapped pair fails to compile rather than silently mixing
    // up dependencies.
    return new SentimentUseCaseV2Impl_Factory(repositoryProvider, networkStateHandlerProvider, dataMapperProvider, variantMapperProvider, entitlementsProvider, featureFlagProvider, generalUtilsProvider, dateUtilsProvider);
  }

  @Override
  public SentimentUseCaseV2Impl get() {
    // Every provider is asked for a value on each call, so a new SentimentUseCaseV2Impl is built
    // every time. An exception from any provider stops construction before the constructor runs.
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get(), dataMapperProvider.get(), variantMapperProvider.get(), entitlementsProvider.get(), featureFlagProvider.get(), generalUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static SentimentUseCaseV2Impl newInstance(SentimentRepository repository,
      NetworkStateHandler networkStateHandler, SentimentDataV2Mapper dataMapper,
      SentimentVariantDataMapper variantMapper, EntitlementsManager entitlementsManager,
      FeatureFlagManagerV2 featureFlagManager, GeneralUtilsV2 generalUtils,
      DateUtilsV2 dateUtils) {
    // A plain constructor call that adds no null checks of its own.
    return new SentimentUseCaseV2Impl(repository, networkStateHandler, dataMapper, variantMapper, entitlementsManager, featureFlagManager, generalUtils, dateUtils);
  }
}
