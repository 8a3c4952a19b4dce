/*
 * Creates NotificationsRepositoryImpl from a NotificationsService. create wraps a service provider
 * in a factory, get() asks the provider for a service on each call, and newInstance passes that
 * service to the repository constructor.
 */
package org.pelnenex.android.activity.ui.fragment.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.notifications.service.NotificationsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  /**
   * Read on every get(). The factory keeps no instance of its own, so each call builds a new
   * repository.
   */
  private Provider<NotificationsService> serviceProvider;

  public NotificationsRepositoryImpl_Factory(Provider<NotificationsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static NotificationsRepositoryImpl_Factory create(Provider<NotificationsService> serviceProvider) {
    return new NotificationsRepositoryImpl_Factory(serviceProvider);
  }

  @Override
  public NotificationsRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static NotificationsRepositoryImpl newInstance(NotificationsService service) {
    return new NotificationsRepositoryImpl(service);
  }
}
