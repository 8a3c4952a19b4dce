/*
 * Dagger factory for AlertsHistoryUseCaseImpl: get() resolves a repository, a network state
 * handler and a history mapper from three providers and passes them to newInstance in that fixed
 * order, which matches the constructor's parameters.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.pricealert.alertshistory.mapper.HistoryAlertMapper;
import org.pelnenex.android.activity.pricealert.alertshistory.repository.AlertsHistoryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertsHistoryUseCaseImpl_Factory implements Factory<AlertsHistoryUseCaseImpl> {
  private Provider<AlertsHistoryRepository> repositoryProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<HistoryAlertMapper> mapperProvider;

  @Override
  public AlertsHistoryUseCaseImpl get() {
    // Providers are resolved in argument order on every call, so each get() may receive fresh
    // dependencies unless their bindings are scoped.
    return newInstance(repositoryProvider.get(), handlerProvider.get(), mapperProvider.get());
  }

  public static AlertsHistoryUseCaseImpl newInstance(AlertsHistoryRepository repository,
      NetworkStateHandler handler, HistoryAlertMapper mapper) {
    return new AlertsHistoryUseCaseImpl(repository, handler, mapper);
  }
}
