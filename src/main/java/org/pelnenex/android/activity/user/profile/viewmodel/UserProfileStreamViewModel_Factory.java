/*
 * Supplies UserProfileStreamViewModel, built from a UserProfileUseCase plus the pin/unpin use case
 * and its analytics. The factory holds the three providers and resolves them in get, which returns
 * a new view model each time. Instances come from here, while the
 * UserProfileStreamViewModel_HiltModules binding places the type in Hilt's view model map.
 */
package org.pelnenex.android.activity.user.profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageAnalytics;
import org.pelnenex.android.activity.streams.pinunpinmessage.usecase.MessagePinUnpinUseCase;
import org.pelnenex.android.activity.user.profile.usecase.UserProfileUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileStreamViewModel_Factory implements Factory<UserProfileStreamViewModel> {
  private Provider<UserProfileUseCase> useCaseProvider;

  private Provider<MessagePinUnpinUseCase> pinUnpinUseCaseProvider;

  private Provider<PinUnPinMessageAnalytics> analyticsProvider;

  /**
   * The use case is requested by its interface, so the implementation is whatever the graph binds
   * to UserProfileUseCase.
   */
  public UserProfileStreamViewModel_Factory(Provider<UserProfileUseCase> useCaseProvider,
      Provider<MessagePinUnpinUseCase> pinUnpinUseCaseProvider,
      Provider<PinUnPinMessageAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.pinUnpinUseCaseProvider = pinUnpinUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static UserProfileStreamViewModel_Factory create(
      Provider<UserProfileUseCase> useCaseProvider,
      Provider<MessagePinUnpinUseCase> pinUnpinUseCaseProvider,
      Provider<PinUnPinMessageAnalytics> analyticsProvider) {
    return new UserProfileStreamViewModel_Factory(useCaseProvider, pinUnpinUseCaseProvider,
        analyticsProvider);
  }

  @Override
  public UserProfileStreamViewModel get() {
    // A new view model is made on every call; keeping it across configuration changes is left to
    // the ViewModel store, not this factory.
    return newInstance(useCaseProvider.get(), pinUnpinUseCaseProvider.get(), analyticsProvider.get());
  }

  public static UserProfileStreamViewModel newInstance(UserProfileUseCase useCase,
      MessagePinUnpinUseCase pinUnpinUseCase, PinUnPinMessageAnalytics analytics) {
    return new UserProfileStreamViewModel(useCase, pinUnpinUseCase, analytics);
  }
}
