/*
 * Creates UserProfileUseCaseImpl from eight dependencies: a network state handler, the user and
 * profile page repositories, the stream message feature flag repository, the user profile mapper,
 * the symbol feeds mapper, and the threaded conversation repository and mapper. The providers are
 * stored at construction and resolved only when get runs; each is then read once and its value is
 * passed by position to newInstance.
 */
package org.pelnenex.android.activity.user.profile.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.UserProfileMapper;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;
import org.pelnenex.android.activity.ui.fragment.User.repository.UserProfileThreadedConversationMessageRepository;
import org.pelnenex.android.activity.user.profile.threadedconversation.mapper.UserProfileThreadedConversationMapper;
import org.pelnenex.android.activity.user.repository.UserProfilePageRepository;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileUseCaseImpl_Factory implements Factory<UserProfileUseCaseImpl> {
  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<UserProfilePageRepository> pageRepositoryProvider;

  private Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider;

  private Provider<UserProfileMapper> userProfileMapperProvider;

  /**
   * UserProfileThreadedConversationMapperImpl_Factory also takes a SymbolFeedsMapper and a
   * StreamMessageFeatureFlagRepository, so whether this use case and that mapper share those
   * objects depends on how their bindings are scoped, not on this factory.
   */
  private Provider<SymbolFeedsMapper> feedsMapperProvider;

  private Provider<UserProfileThreadedConversationMessageRepository> conversationRepositoryProvider;

  private Provider<UserProfileThreadedConversationMapper> conversationMapperProvider;

  /**
   * Storing the providers without calling them means that building the factory creates none of the
   * eight dependencies.
   */
  public UserProfileUseCaseImpl_Factory(Provider<NetworkStateHandler> handlerProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<UserProfilePageRepository> pageRepositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<SymbolFeedsMapper> feedsMapperProvider,
      Provider<UserProfileThreadedConversationMessageRepository> conversationRepositoryProvider,
      Provider<UserProfileThreadedConversationMapper> conversationMapperProvider) {
    this.handlerProvider = handlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
    this.feedsMapperProvider = feedsMapperProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.conversationMapperProvider = conversationMapperProvider;
  }

  public static UserProfileUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> handlerProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<UserProfilePageRepository> pageRepositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<SymbolFeedsMapper> feedsMapperProvider,
      Provider<UserProfileThreadedConversationMessageRepository> conversationRepositoryProvider,
      Provider<UserProfileThreadedConversationMapper> conversationMapperProvider) {
    return new UserProfileUseCaseImpl_Factory(handlerProvider, userRepositoryProvider, pageRepositoryProvider, featureFlagRepositoryProvider, userProfileMapperProvider, feedsMapperProvider, conversationRepositoryProvider, conversationMapperProvider);
  }

  @Override
  public UserProfileUseCaseImpl get() {
    // Every get yields a new UserProfileUseCaseImpl; providers are called in constructor order, so
    // one that fails aborts before the later ones are asked.
    return newInstance(handlerProvider.get(), userRepositoryProvider.get(), pageRepositoryProvider.get(), featureFlagRepositoryProvider.get(), userProfileMapperProvider.get(), feedsMapperProvider.get(), conversationRepositoryProvider.get(), conversationMapperProvider.get());
  }

  /**
   * Static and free of providers, so a caller holding the eight objects can build the use case
   * without a factory.
   */
  public static UserProfileUseCaseImpl newInstance(NetworkStateHandler handler,
      UserRepositoryV2 userRepository, UserProfilePageRepository pageRepository,
      StreamMessageFeatureFlagRepository featureFlagRepository, UserProfileMapper userProfileMapper,
      SymbolFeedsMapper feedsMapper,
      UserProfileThreadedConversationMessageRepository conversationRepository,
      UserProfileThreadedConversationMapper conversationMapper) {
    // The handler comes first and the conversation mapper last, and this order must track
    // UserProfileUseCaseImpl's constructor, which takes exactly these eight types.
    return new UserProfileUseCaseImpl(handler, userRepository, pageRepository, featureFlagRepository, userProfileMapper, feedsMapper, conversationRepository, conversationMapper);
  }
}
