/*
 * Exposes MessageNetworkModule's provideMessageApiService as a Dagger factory for
 * MessageInterface. get() takes a Retrofit.Builder from its provider and passes it, together with
 * the stored module instance, to the static method. That method calls the module and rejects a
 * null result.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.interfaces.MessageInterface;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageNetworkModule_ProvideMessageApiServiceFactory implements Factory<MessageInterface> {
  /**
   * Kept as a module instance rather than a provider, because provideMessageApiService is an
   * instance method of the module.
   */
  private final MessageNetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public MessageNetworkModule_ProvideMessageApiServiceFactory(MessageNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MessageInterface get() {
    return provideMessageApiService(module, retrofitBuilderProvider.get());
  }

  public static MessageInterface provideMessageApiService(MessageNetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    // The Retrofit.Builder is taken from its provider on each call. The module's result passes
    // through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageApiService(retrofitBuilder));
  }
}
