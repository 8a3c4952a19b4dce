/*
 * Builds SentimentDataV2MapperImpl objects, each from a SentimentUtils taken from the held
 * provider. get resolves that provider and hands the value to newInstance, which only calls the
 * constructor; create and the public constructor both just store the provider.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.sentimentV2.SentimentUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SentimentDataV2MapperImpl_Factory implements Factory<SentimentDataV2MapperImpl> {
  private Provider<SentimentUtils> utilsProvider;

  public SentimentDataV2MapperImpl_Factory(Provider<SentimentUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SentimentDataV2MapperImpl get() {
    // The provider is queried on every call, so whether mappers share one SentimentUtils depends
    // on how that provider is scoped.
    return newInstance(utilsProvider.get());
  }

  public static SentimentDataV2MapperImpl_Factory create(Provider<SentimentUtils> utilsProvider) {
    return new SentimentDataV2MapperImpl_Factory(utilsProvider);
  }

  public static SentimentDataV2MapperImpl newInstance(SentimentUtils utils) {
    return new SentimentDataV2MapperImpl(utils);
  }
}
