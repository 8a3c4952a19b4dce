/*
 * Builds NotificationsViewModel from three dependencies: a ThreadedMessageUseCase, a
 * NotificationsUseCase and a ThemeManager. Each get() fetches one of each from its provider and
 * passes them, in that order, to newInstance, which calls the constructor. create only bundles the
 * three providers.
 */
package org.pelnenex.android.activity.ui.fragment.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.notifications.usecase.NotificationsUseCase;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.threadedmessage.usecase.ThreadedMessageUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * The providers are read only inside get(), not in the constructor, so building this factory
   * builds none of the dependencies.
   */
  private Provider<ThreadedMessageUseCase> threadedMessageUseCaseProvider;

  private Provider<NotificationsUseCase> notificationsUseCaseProvider;

  private Provider<ThemeManager> themeManagerProvider;

  public NotificationsViewModel_Factory(
      Provider<ThreadedMessageUseCase> threadedMessageUseCaseProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.threadedMessageUseCaseProvider = threadedMessageUseCaseProvider;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static NotificationsViewModel_Factory create(
      Provider<ThreadedMessageUseCase> threadedMessageUseCaseProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new NotificationsViewModel_Factory(threadedMessageUseCaseProvider, notificationsUseCaseProvider, themeManagerProvider);
  }

  @Override
  public NotificationsViewModel get() {
    // The providers are asked from left to right, and the argument order lines up with the
    // constructor's parameters.
    return newInstance(threadedMessageUseCaseProvider.get(), notificationsUseCaseProvider.get(), themeManagerProvider.get());
  }

  /**
   * Static entry for callers that already hold the dependencies; it adds nothing beyond the
   * constructor call.
   */
  public static NotificationsViewModel newInstance(
      ThreadedMessageUseCase threadedMessageUseCase, NotificationsUseCase notificationsUseCase,
      ThemeManager themeManager) {
    return new NotificationsViewModel(threadedMessageUseCase, notificationsUseCase, themeManager);
  }
}
