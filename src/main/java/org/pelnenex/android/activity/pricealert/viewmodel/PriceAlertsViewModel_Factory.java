/*
 * Creates PriceAlertsViewModel instances from three providers: an alerts token use case, price
 * alerts analytics and a socket message notification use case. create() or the constructor stores
 * the providers. Each get() call asks every provider for a value and passes the three, in that
 * order, to newInstance(), which calls the view model constructor. newInstance() can also be
 * called directly with ready objects, bypassing the providers.
 */
package org.pelnenex.android.activity.pricealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.analytics.PriceAlertsAnalytics;
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase;
import org.pelnenex.android.activity.socket.usecase.SocketMessageNotificationUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceAlertsViewModel_Factory implements Factory<PriceAlertsViewModel> {
  private Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider;

  private Provider<PriceAlertsAnalytics> analyticsProvider;

  private Provider<SocketMessageNotificationUseCase> socketMessageNotificationUseCaseProvider;

  public PriceAlertsViewModel_Factory(Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider,
      Provider<PriceAlertsAnalytics> analyticsProvider,
      Provider<SocketMessageNotificationUseCase> socketMessageNotificationUseCaseProvider) {
    this.alertsTokenUseCaseProvider = alertsTokenUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.socketMessageNotificationUseCaseProvider = socketMessageNotificationUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers in the same order.
   */
  public static PriceAlertsViewModel_Factory create(
      Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider,
      Provider<PriceAlertsAnalytics> analyticsProvider,
      Provider<SocketMessageNotificationUseCase> socketMessageNotificationUseCaseProvider) {
    return new PriceAlertsViewModel_Factory(alertsTokenUseCaseProvider, analyticsProvider, socketMessageNotificationUseCaseProvider);
  }

  @Override
  public PriceAlertsViewModel get() {
    // Providers are read on each call rather than at construction, so no dependency is resolved
    // until a view model is requested.
    return newInstance(alertsTokenUseCaseProvider.get(), analyticsProvider.get(), socketMessageNotificationUseCaseProvider.get());
  }

  public static PriceAlertsViewModel newInstance(AlertsTokenUseCase alertsTokenUseCase,
      PriceAlertsAnalytics analytics,
      SocketMessageNotificationUseCase socketMessageNotificationUseCase) {
    return new PriceAlertsViewModel(alertsTokenUseCase, analytics, socketMessageNotificationUseCase);
  }
}
