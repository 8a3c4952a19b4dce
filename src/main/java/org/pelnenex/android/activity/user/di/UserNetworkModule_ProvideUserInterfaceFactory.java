/*
 * Dagger factory that supplies a UserInterfaceV2. get() takes a Retrofit builder from the provider
 * and passes it, with the module, to the static provideUserInterface. That method calls the
 * module's own method and rejects a null result through Preconditions.
 */
package org.pelnenex.android.activity.user.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.user.service.UserInterfaceV2;

import retrofit2.Retrofit;

/**
 * Supplies UserInterfaceV2 by delegating to UserNetworkModule with a Retrofit builder taken from
 * the provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserNetworkModule_ProvideUserInterfaceFactory implements Factory<UserInterfaceV2> {
  private UserNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public UserNetworkModule_ProvideUserInterfaceFactory(UserNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * Builds the factory without touching the module; the service is made only when get() runs.
   */
  public static UserNetworkModule_ProvideUserInterfaceFactory create(UserNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new UserNetworkModule_ProvideUserInterfaceFactory(module, builderProvider);
  }

  @Override
  public UserInterfaceV2 get() {
    // Nothing is cached here: each get() asks the provider for a builder and the module for a new
    // service.
    return provideUserInterface(module, builderProvider.get());
  }

  public static UserInterfaceV2 provideUserInterface(UserNetworkModule instance,
      Retrofit.Builder builder) {
    // Despite the ranking name, the service comes from provideUserInterface on the module.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInterface(builder));
  }
}
