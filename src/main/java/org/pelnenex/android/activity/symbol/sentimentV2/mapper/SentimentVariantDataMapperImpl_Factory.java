/*
 * Builds SentimentVariantDataMapperImpl objects, each from a SentimentUtils obtained from the
 * stored provider. get resolves the provider and passes the value to newInstance, which calls the
 * mapper's constructor; create and the public constructor are interchangeable ways to build the
 * factory.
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
public final class SentimentVariantDataMapperImpl_Factory implements Factory<SentimentVariantDataMapperImpl> {
  private Provider<SentimentUtils> utilsProvider;

  public SentimentVariantDataMapperImpl_Factory(Provider<SentimentUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SentimentVariantDataMapperImpl get() {
    // A fresh mapper is constructed per call, while the SentimentUtils it receives is whatever the
    // provider returns at that moment.
    return newInstance(utilsProvider.get());
  }

  public static SentimentVariantDataMapperImpl_Factory create(
      Provider<SentimentUtils> utilsProvider) {
    return new SentimentVariantDataMapperImpl_Factory(utilsProvider);
  }

  public static SentimentVariantDataMapperImpl newInstance(SentimentUtils utils) {
    return new SentimentVariantDataMapperImpl(utils);
  }
}
