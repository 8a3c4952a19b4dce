/*
 * Wires AlertsTokenUseCaseImpl from a NetworkStateHandler provider and an AlertsTokenRepository
 * provider. create and the constructor only store the providers, and nothing is resolved until
 * get. get asks each provider in turn and hands both results to newInstance, so the factory can
 * exist before its dependencies are built.
 */
package org.pelnenex.android.activity.pricealert.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.pricealert.repository.AlertsTokenRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertsTokenUseCaseImpl_Factory implements Factory<AlertsTokenUseCaseImpl> {
  /**
   * First constructor argument of the use case; asked for a handler on every get.
   */
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  /**
   * Second constructor argument; asked for a repository on every get, after the handler.
   */
  private Provider<AlertsTokenRepository> alertsTokenRepositoryProvider;

  public AlertsTokenUseCaseImpl_Factory(Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<AlertsTokenRepository> alertsTokenRepositoryProvider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.alertsTokenRepositoryProvider = alertsTokenRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on each call rather than a
   * shared one.
   */
  public static AlertsTokenUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<AlertsTokenRepository> alertsTokenRepositoryProvider) {
    return new AlertsTokenUseCaseImpl_Factory(networkStateHandlerProvider, alertsTokenRepositoryProvider);
  }

  @Override
  public AlertsTokenUseCaseImpl get() {
    // Handler first, repository second: this order matches the AlertsTokenUseCaseImpl constructor
    // called in newInstance.
    return newInstance(networkStateHandlerProvider.get(), alertsTokenRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static AlertsTokenUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      AlertsTokenRepository alertsTokenRepository) {
    return new AlertsTokenUseCaseImpl(networkStateHandler, alertsTokenRepository);
  }
}
