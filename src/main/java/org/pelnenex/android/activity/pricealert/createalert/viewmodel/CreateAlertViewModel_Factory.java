/*
 * Assembles CreateAlertViewModel from five collaborators: the create-alert use case, the alerts
 * token use case, the symbol root use case, the socket data use case and the create-alert
 * analytics. The constructor, or create, stores one provider per collaborator. get resolves all
 * five at call time and forwards them to newInstance, which passes them to the view model
 * constructor in the same positional order. Nothing is cached here, so every get yields a fresh
 * view model, and any reuse of collaborators comes from the providers themselves.
 */
package org.pelnenex.android.activity.pricealert.createalert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.createalert.analytics.CreateAlertAnalytics;
import org.pelnenex.android.activity.pricealert.createalert.usecase.CreateAlertUseCase;
import org.pelnenex.android.activity.pricealert.usecase.AlertsTokenUseCase;
import org.pelnenex.android.activity.symbol.root.usecase.SocketDataUseCase;
import org.pelnenex.android.activity.symbol.root.usecase.SymbolRootUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAlertViewModel_Factory implements Factory<CreateAlertViewModel> {
  private Provider<CreateAlertUseCase> createAlertUseCaseProvider;

  private Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider;

  private Provider<SymbolRootUseCase> symbolRootUseCaseProvider;

  private Provider<SocketDataUseCase> socketDataUseCaseProvider;

  private Provider<CreateAlertAnalytics> createAlertAnalyticsProvider;

  public CreateAlertViewModel_Factory(Provider<CreateAlertUseCase> createAlertUseCaseProvider,
      Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider,
      Provider<SymbolRootUseCase> symbolRootUseCaseProvider,
      Provider<SocketDataUseCase> socketDataUseCaseProvider,
      Provider<CreateAlertAnalytics> createAlertAnalyticsProvider) {
    this.createAlertUseCaseProvider = createAlertUseCaseProvider;
    this.alertsTokenUseCaseProvider = alertsTokenUseCaseProvider;
    this.symbolRootUseCaseProvider = symbolRootUseCaseProvider;
    this.socketDataUseCaseProvider = socketDataUseCaseProvider;
    this.createAlertAnalyticsProvider = createAlertAnalyticsProvider;
  }

  public static CreateAlertViewModel_Factory create(
      Provider<CreateAlertUseCase> createAlertUseCaseProvider,
      Provider<AlertsTokenUseCase> alertsTokenUseCaseProvider,
      Provider<SymbolRootUseCase> symbolRootUseCaseProvider,
      Provider<SocketDataUseCase> socketDataUseCaseProvider,
      Provider<CreateAlertAnalytics> createAlertAnalyticsProvider) {
    return new CreateAlertViewModel_Factory(createAlertUseCaseProvider, alertsTokenUseCaseProvider, symbolRootUseCaseProvider, socketDataUseCaseProvider, createAlertAnalyticsProvider);
  }

  @Override
  public CreateAlertViewModel get() {
    // Java evaluates these five get calls left to right, so a failure in an earlier provider
    // prevents the later ones from being resolved.
    return newInstance(createAlertUseCaseProvider.get(), alertsTokenUseCaseProvider.get(), symbolRootUseCaseProvider.get(), socketDataUseCaseProvider.get(), createAlertAnalyticsProvider.get());
  }

  /**
   * Being static, this can build the view model from dependencies that are already resolved,
   * without a factory instance; its parameter order mirrors the constructor's.
   */
  public static CreateAlertViewModel newInstance(CreateAlertUseCase createAlertUseCase,
      AlertsTokenUseCase alertsTokenUseCase, SymbolRootUseCase symbolRootUseCase,
      SocketDataUseCase socketDataUseCase, CreateAlertAnalytics createAlertAnalytics) {
    return new CreateAlertViewModel(createAlertUseCase, alertsTokenUseCase, symbolRootUseCase, socketDataUseCase, createAlertAnalytics);
  }
}
