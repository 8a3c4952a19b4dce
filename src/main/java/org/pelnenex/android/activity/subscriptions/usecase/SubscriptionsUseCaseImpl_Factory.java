/*
 * Assembles SubscriptionsUseCaseImpl from three collaborators for dependency injection: a
 * subscription mapper, a RevenueCat product mapper and a subscriptions repository. get() pulls one
 * value from each provider field and hands them to newInstance, which passes them unchanged to the
 * constructor in that same order.
 */
package org.pelnenex.android.activity.subscriptions.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.subscriptions.repository.SubscriptionsRepository;
import org.pelnenex.android.activity.subscriptions.utils.RevenueCatProductMapper;
import org.pelnenex.android.activity.subscriptions.utils.SubscriptionMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsUseCaseImpl_Factory implements Factory<SubscriptionsUseCaseImpl> {
  private Provider<SubscriptionMapper> mapperProvider;

  private Provider<RevenueCatProductMapper> revenueCatProductMapperProvider;

  private Provider<SubscriptionsRepository> repositoryProvider;

  @Override
  public SubscriptionsUseCaseImpl get() {
    // The providers are queried in the order mapper, product mapper, repository, and a new use
    // case is built on every call.
    return newInstance(mapperProvider.get(), revenueCatProductMapperProvider.get(), repositoryProvider.get());
  }

  /**
   * Static path that builds the use case directly from ready values, without going through any
   * provider.
   */
  public static SubscriptionsUseCaseImpl newInstance(SubscriptionMapper mapper,
      RevenueCatProductMapper revenueCatProductMapper, SubscriptionsRepository repository) {
    return new SubscriptionsUseCaseImpl(mapper, revenueCatProductMapper, repository);
  }
}
