/*
 * Dagger factory for AlertsHistoryViewModel: get() resolves the history use case, the analytics
 * object and a CoroutineDispatcherProvider from its providers, then newInstance passes them to the
 * constructor in that order.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.CoroutineDispatcherProvider;
import org.pelnenex.android.activity.pricealert.alertshistory.analytics.AlertsHistoryAnalytics;
import org.pelnenex.android.activity.pricealert.alertshistory.usecase.AlertsHistoryUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertsHistoryViewModel_Factory implements Factory<AlertsHistoryViewModel> {
  private Provider<AlertsHistoryUseCase> useCaseProvider;

  private Provider<AlertsHistoryAnalytics> analyticsProvider;

  private Provider<CoroutineDispatcherProvider> dispatcherProvider;

  @Override
  public AlertsHistoryViewModel get() {
    return newInstance(useCaseProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Creates the view model from already resolved dependencies; argument order must match the
   * AlertsHistoryViewModel constructor: use case first, then analytics, then the dispatcher
   * provider.
   */
  public static AlertsHistoryViewModel newInstance(AlertsHistoryUseCase ahuc,
      AlertsHistoryAnalytics analytics, CoroutineDispatcherProvider dispatcherProvider) {
    return new AlertsHistoryViewModel(ahuc, analytics, dispatcherProvider);
  }
}
