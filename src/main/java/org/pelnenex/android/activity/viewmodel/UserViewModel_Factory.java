/*
 * Builds UserViewModel from a MessagePinUnpinUseCase provider and a PinUnPinMessageAnalytics
 * provider. The providers are stored once. Each get() resolves both and passes them on to
 * newInstance, which calls the ViewModel constructor. No instance is kept between calls, so
 * repeated gets yield separate ViewModels.
 */
package org.pelnenex.android.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.streams.pinunpinmessage.analytics.PinUnPinMessageAnalytics;
import org.pelnenex.android.activity.streams.pinunpinmessage.usecase.MessagePinUnpinUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private Provider<MessagePinUnpinUseCase> messagePinUnpinUseCaseProvider;

  private Provider<PinUnPinMessageAnalytics> analyticsProvider;

  public UserViewModel_Factory(Provider<MessagePinUnpinUseCase> messagePinUnpinUseCaseProvider,
      Provider<PinUnPinMessageAnalytics> analyticsProvider) {
    this.messagePinUnpinUseCaseProvider = messagePinUnpinUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static UserViewModel_Factory create(
      Provider<MessagePinUnpinUseCase> messagePinUnpinUseCaseProvider,
      Provider<PinUnPinMessageAnalytics> analyticsProvider) {
    return new UserViewModel_Factory(messagePinUnpinUseCaseProvider, analyticsProvider);
  }

  @Override
  public UserViewModel get() {
    // The use case is fetched before analytics. Both providers are queried again on every call, so
    // their scopes decide whether dependencies are shared.
    return newInstance(messagePinUnpinUseCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Parameter order mirrors UserViewModel's constructor. Callers that already hold both
   * dependencies can build one directly.
   */
  public static UserViewModel newInstance(MessagePinUnpinUseCase messagePinUnpinUseCase,
      PinUnPinMessageAnalytics analytics) {
    return new UserViewModel(messagePinUnpinUseCase, analytics);
  }
}
