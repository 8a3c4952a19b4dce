/*
 * Supplies a NotificationsService by passing a Retrofit.Builder from its provider to the module's
 * provideNotificationsService method. The factory keeps the module instance and the builder
 * provider. Each get() fetches a builder and delegates to the static helper, which rejects a null
 * result.
 */
package org.pelnenex.android.activity.notifications.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.notifications.service.NotificationsService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsNetworkModule_ProvideNotificationsServiceFactory implements Factory<NotificationsService> {
  /**
   * provideNotificationsService is an instance method, so the module object has to be kept here to
   * call it.
   */
  private NotificationsNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NotificationsNetworkModule_ProvideNotificationsServiceFactory(
      NotificationsNetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static NotificationsNetworkModule_ProvideNotificationsServiceFactory create(
      NotificationsNetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NotificationsNetworkModule_ProvideNotificationsServiceFactory(module, retrofitBuilderProvider);
  }

  @Override
  public NotificationsService get() {
    // A builder is requested on every call and nothing is cached here. Any reuse of the service
    // must come from scoping outside this class.
    return provideNotificationsService(module, retrofitBuilderProvider.get());
  }

  /**
   * Static, so the same delegation can run with a module and a builder already in hand.
   */
  public static NotificationsService provideNotificationsService(
      NotificationsNetworkModule instance, Retrofit.Builder retrofitBuilder) {
    // The module method runs once per get(), and its result goes through
    // Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsService(retrofitBuilder));
  }
}
