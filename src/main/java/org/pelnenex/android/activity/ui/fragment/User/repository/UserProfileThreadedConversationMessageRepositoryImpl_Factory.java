/*
 * Dagger factory that builds a UserProfileThreadedConversationMessageRepositoryImpl from a
 * threading stream service and a feature flag manager. The constructor is private, so instances
 * come only from create. The factory keeps providers rather than resolved objects, so each get()
 * resolves both again and hands them to newInstance.
 */
package org.pelnenex.android.activity.ui.fragment.User.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.threadedmessage.v2.service.ThreadingStreamServiceInterface;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileThreadedConversationMessageRepositoryImpl_Factory implements Factory<UserProfileThreadedConversationMessageRepositoryImpl> {
  private Provider<ThreadingStreamServiceInterface> threadingServiceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  /**
   * Private, so callers must use the static create method.
   */
  private UserProfileThreadedConversationMessageRepositoryImpl_Factory(
      Provider<ThreadingStreamServiceInterface> threadingServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.threadingServiceProvider = threadingServiceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static UserProfileThreadedConversationMessageRepositoryImpl_Factory create(
      Provider<ThreadingStreamServiceInterface> threadingServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new UserProfileThreadedConversationMessageRepositoryImpl_Factory(threadingServiceProvider, featureFlagManagerProvider);
  }

  @Override
  public UserProfileThreadedConversationMessageRepositoryImpl get() {
    // Resolves the threading service first and then the feature flag manager on every call.
    // Whether repeated calls share those objects is decided by the providers.
    return newInstance(threadingServiceProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Builds the repository directly from already-resolved dependencies, bypassing the providers.
   */
  public static UserProfileThreadedConversationMessageRepositoryImpl newInstance(
      ThreadingStreamServiceInterface threadingService,
      FeatureFlagManagerV2 featureFlagManager) {
    return new UserProfileThreadedConversationMessageRepositoryImpl(threadingService, featureFlagManager);
  }
}
