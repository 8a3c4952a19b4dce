/*
 * Builds NotificationsUseCaseImpl for injection from four providers: notifications repository,
 * stream message feature flag repository, network state handler and mapper. Each get() reads all
 * four providers and passes the values to newInstance, which calls the constructor in the same
 * order.
 */
package org.pelnenex.android.activity.notifications.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.notifications.mapper.NotificationsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;
import org.pelnenex.android.activity.ui.fragment.notifications.NotificationsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsUseCaseImpl_Factory implements Factory<NotificationsUseCaseImpl> {
  private Provider<NotificationsRepository> repositoryProvider;

  private Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<NotificationsMapper> mapperProvider;

  @Override
  public NotificationsUseCaseImpl get() {
    // The providers are read in a fixed order. If one of them throws, the later providers are
    // never read and no use case is built.
    return newInstance(repositoryProvider.get(), featureFlagRepositoryProvider.get(), networkStateHandlerProvider.get(), mapperProvider.get());
  }

  /**
   * Static, so a caller holding its own dependencies can build the use case without a factory.
   */
  public static NotificationsUseCaseImpl newInstance(NotificationsRepository repository,
      StreamMessageFeatureFlagRepository featureFlagRepository,
      NetworkStateHandler networkStateHandler, NotificationsMapper mapper) {
    return new NotificationsUseCaseImpl(repository, featureFlagRepository, networkStateHandler, mapper);
  }
}
