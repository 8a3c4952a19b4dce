/*
 * Creates DirectMessageRepositoryImpl objects from a DirectMessageService supplied through a
 * provider. create() wraps the provider in a factory, and get() asks that provider for a service
 * on each call before passing it to newInstance(), which calls the repository constructor
 * directly.
 */
package org.pelnenex.android.activity.directmessage.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.directmessage.service.DirectMessageService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectMessageRepositoryImpl_Factory implements Factory<DirectMessageRepositoryImpl> {
  private Provider<DirectMessageService> serviceProvider;

  public DirectMessageRepositoryImpl_Factory(Provider<DirectMessageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DirectMessageRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static DirectMessageRepositoryImpl_Factory create(
      Provider<DirectMessageService> serviceProvider) {
    return new DirectMessageRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Lets a caller that already holds a service build the repository without going through a
   * provider.
   */
  public static DirectMessageRepositoryImpl newInstance(DirectMessageService service) {
    return new DirectMessageRepositoryImpl(service);
  }
}
