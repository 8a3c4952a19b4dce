/*
 * Supplies a DirectMessageService by passing a Retrofit.Builder from its provider to the module's
 * provideDirectMessageService method. get() fetches a builder and delegates to the static helper,
 * and code that already holds a module and a builder can call that helper directly.
 */
package org.pelnenex.android.activity.directmessage.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.directmessage.service.DirectMessageService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectMessageNetworkModule_ProvideDirectMessageServiceFactory implements Factory<DirectMessageService> {
  private DirectMessageNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public DirectMessageService get() {
    // A builder is pulled from the provider on every call, and nothing here caches the resulting
    // service.
    return provideDirectMessageService(module, builderProvider.get());
  }

  public static DirectMessageService provideDirectMessageService(DirectMessageNetworkModule instance,
      Retrofit.Builder builder) {
    // The module's return value goes through Preconditions.checkNotNullFromProvides before any
    // caller receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectMessageService(builder));
  }
}
