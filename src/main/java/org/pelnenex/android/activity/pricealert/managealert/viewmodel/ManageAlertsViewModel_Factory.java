/*
 * Supplies ManageAlertsViewModel instances. get pulls a ManageAlertsUseCase, an AlertsTokenUseCase
 * and a ManageAlertAnalytics from their providers and passes them to newInstance, which calls the
 * view model constructor. Each get call therefore produces a new view model.
 */
package org.pelnenex.android.activity.pricealert.managealert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.managealert.analytics.ManageAlertAnalytics;
import org.pelnenex.android.activity.pricealert.managealert.usecase.ManageAlertsUseCase;
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageAlertsViewModel_Factory implements Factory<ManageAlertsViewModel> {
  private Provider<ManageAlertsUseCase> manageAlertsUseCaseProvider;

  private Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider;

  private Provider<ManageAlertAnalytics> manageAlertAnalyticsProvider;

  @Override
  public ManageAlertsViewModel get() {
    // Providers are resolved on every call and never cached here, so two calls give two distinct
    // view models.
    return newInstance(manageAlertsUseCaseProvider.get(), alertsTokenUseCaseProvider.get(), manageAlertAnalyticsProvider.get());
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies;
   * the argument order matches the constructor.
   */
  public static ManageAlertsViewModel newInstance(ManageAlertsUseCase manageAlertsUseCase,
      AlertsTokenUseCase alertsTokenUseCase, ManageAlertAnalytics manageAlertAnalytics) {
    return new ManageAlertsViewModel(manageAlertsUseCase, alertsTokenUseCase, manageAlertAnalytics);
  }
}
