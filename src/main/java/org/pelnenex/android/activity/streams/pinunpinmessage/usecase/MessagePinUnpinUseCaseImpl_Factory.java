/*
 * Creates MessagePinUnpinUseCaseImpl objects for Dagger from a MessageRepository provider and a
 * NetworkStateHandler provider. Neither provider is asked for a value until get() is called.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.streams.pinunpinmessage.repository.MessageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagePinUnpinUseCaseImpl_Factory implements Factory<MessagePinUnpinUseCaseImpl> {
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<NetworkStateHandler> handlerProvider;

  public MessagePinUnpinUseCaseImpl_Factory(Provider<MessageRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public MessagePinUnpinUseCaseImpl get() {
    // Each call takes new values from both providers and builds a new instance. Nothing is cached
    // here, so any sharing depends only on what the providers return.
    return newInstance(repositoryProvider.get(), handlerProvider.get());
  }

  public static MessagePinUnpinUseCaseImpl newInstance(MessageRepository repository,
      NetworkStateHandler handler) {
    return new MessagePinUnpinUseCaseImpl(repository, handler);
  }
}
