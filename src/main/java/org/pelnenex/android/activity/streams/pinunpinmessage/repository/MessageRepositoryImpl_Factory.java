/*
 * Builds MessageRepositoryImpl for Dagger from a MessageInterface provider and a feature flag
 * manager provider. get() resolves both, and newInstance passes them to the constructor with the
 * message interface first.
 */
package org.pelnenex.android.activity.streams.pinunpinmessage.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.network.interfaces.MessageInterface;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageRepositoryImpl_Factory implements Factory<MessageRepositoryImpl> {
  private final Provider<MessageInterface> messageInterfaceProvider;

  private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public MessageRepositoryImpl_Factory(Provider<MessageInterface> messageInterfaceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.messageInterfaceProvider = messageInterfaceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public MessageRepositoryImpl get() {
    // Makes a fresh repository on each call; the factory caches neither the repository nor its
    // arguments.
    return newInstance(messageInterfaceProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Static path for callers that already hold both values; no providers are involved.
   */
  public static MessageRepositoryImpl newInstance(MessageInterface messageInterface,
      FeatureFlagManagerV2 featureFlagManager) {
    return new MessageRepositoryImpl(messageInterface, featureFlagManager);
  }
}
