/*
 * Builds ConversationRepositoryImpl objects for Dagger from a StreamServiceInterfaceV2 provider.
 * Each get() call takes a service from the provider and passes it to newInstance, which calls the
 * constructor.
 */
package org.pelnenex.android.activity.coversation.respository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.streams.community.service.StreamServiceInterfaceV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationRepositoryImpl_Factory implements Factory<ConversationRepositoryImpl> {
  private Provider<StreamServiceInterfaceV2> streamServiceProvider;

  public ConversationRepositoryImpl_Factory(
      Provider<StreamServiceInterfaceV2> streamServiceProvider) {
    this.streamServiceProvider = streamServiceProvider;
  }

  public static ConversationRepositoryImpl_Factory create(
      Provider<StreamServiceInterfaceV2> streamServiceProvider) {
    return new ConversationRepositoryImpl_Factory(streamServiceProvider);
  }

  @Override
  public ConversationRepositoryImpl get() {
    // A new repository is built on every call. Whether the same service object is reused depends
    // on the provider.
    return newInstance(streamServiceProvider.get());
  }

  public static ConversationRepositoryImpl newInstance(StreamServiceInterfaceV2 streamService) {
    return new ConversationRepositoryImpl(streamService);
  }
}
