/*
 * Builds SentimentUseCaseImpl objects for the dependency graph. The constructor stores three
 * providers. get pulls one repository, one network state handler and one date utility from them in
 * that order, then hands them to newInstance, which calls the use case's constructor directly with
 * the same order.
 */
package org.pelnenex.android.activity.symbol.sentiment.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.sentiment.repository.SentimentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentimentUseCaseImpl_Factory implements Factory<SentimentUseCaseImpl> {
  private final Provider<SentimentRepository> repositoryProvider;

  private final Provider<NetworkStateHandler> handlerProvider;

  private final Provider<DateUtilsV2> dateUtilsProvider;

  public SentimentUseCaseImpl_Factory(Provider<SentimentRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider, Provider<DateUtilsV2> dateUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public SentimentUseCaseImpl get() {
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers passed in, not on this factory.
    return newInstance(repositoryProvider.get(), handlerProvider.get(), dateUtilsProvider.get());
  }

  /**
   * Static path for callers that already hold the three dependencies and need no providers.
   */
  public static SentimentUseCaseImpl newInstance(SentimentRepository repository,
      NetworkStateHandler handler, DateUtilsV2 dateUtils) {
    return new SentimentUseCaseImpl(repository, handler, dateUtils);
  }
}
