/*
 * Creates FeaturedMessagesRepositoryImpl objects from a MessageInterface provider and a
 * FeatureFlagManagerV2 provider. The static create and the public constructor only store the
 * providers; get resolves one value from each and passes both to newInstance, the one place the
 * repository constructor is called.
 */
package org.pelnenex.android.activity.explore.toppost.repository;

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
public final class FeaturedMessagesRepositoryImpl_Factory implements Factory<FeaturedMessagesRepositoryImpl> {
  private Provider<MessageInterface> messageInterfaceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public FeaturedMessagesRepositoryImpl_Factory(Provider<MessageInterface> messageInterfaceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.messageInterfaceProvider = messageInterfaceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static FeaturedMessagesRepositoryImpl_Factory create(
      Provider<MessageInterface> messageInterfaceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new FeaturedMessagesRepositoryImpl_Factory(messageInterfaceProvider, featureFlagManagerProvider);
  }

  @Override
  public FeaturedMessagesRepositoryImpl get() {
    // Java evaluates arguments left to right, so the message interface is obtained first; if that
    // provider throws, the feature flag manager is never requested.
    return newInstance(messageInterfaceProvider.get(), featureFlagManagerProvider.get());
  }

  public static FeaturedMessagesRepositoryImpl newInstance(MessageInterface messageInterface,
      FeatureFlagManagerV2 featureFlagManager) {
    // Values pass straight through in the order the repository constructor declares them.
    return new FeaturedMessagesRepositoryImpl(messageInterface, featureFlagManager);
  }
}
