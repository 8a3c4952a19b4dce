/*
 * Builds HomeFragmentViewModel for the Dagger graph from five providers stored at construction:
 * the home use case, the notifications use case, home analytics, GeminiAdAnalytics and the
 * STSocketV3 socket. get() resolves them all and forwards them to newInstance, which calls the
 * view model's constructor. The argument order of the constructor, newInstance and the constructor
 * call must stay aligned, because several parameters sit next to each other.
 */
package org.pelnenex.android.activity.home.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.analytics.HomeAnalytics;
import org.pelnenex.android.activity.home.usecase.HomeUseCase;
import org.pelnenex.android.activity.home.usecase.NotificationsUseCase;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.symbol.root.analytics.GeminiAdAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  /**
   * Each field is a provider rather than a value, so the dependency is fetched only when get()
   * runs.
   */
  private final Provider<HomeUseCase> useCaseProvider;

  private final Provider<NotificationsUseCase> notificationsUseCaseProvider;

  private final Provider<HomeAnalytics> analyticsProvider;

  private final Provider<GeminiAdAnalytics> geminiAdAnalyticsProvider;

  private final Provider<STSocketV3> socketProvider;

  public HomeFragmentViewModel_Factory(Provider<HomeUseCase> useCaseProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<HomeAnalytics> analyticsProvider,
      Provider<GeminiAdAnalytics> geminiAdAnalyticsProvider,
      Provider<STSocketV3> socketProvider) {
    this.useCaseProvider = useCaseProvider;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.geminiAdAnalyticsProvider = geminiAdAnalyticsProvider;
    this.socketProvider = socketProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // All five providers are resolved on every call, in the order listed. A failure in any one
    // stops construction before the view model exists.
    return newInstance(useCaseProvider.get(), notificationsUseCaseProvider.get(), analyticsProvider.get(), geminiAdAnalyticsProvider.get(), socketProvider.get());
  }

  /**
   * Takes dependencies directly, bypassing providers; the parameter order matches the view model's
   * constructor exactly.
   */
  public static HomeFragmentViewModel newInstance(HomeUseCase useCase,
      NotificationsUseCase notificationsUseCase, HomeAnalytics analytics,
      GeminiAdAnalytics geminiAdAnalytics, STSocketV3 socket) {
    return new HomeFragmentViewModel(useCase, notificationsUseCase, analytics, geminiAdAnalytics, socket);
  }
}
