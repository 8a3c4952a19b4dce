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

/**
 * Factory for UserProfileUseCaseImpl with eight providers. Each provider is asked once per get
 * call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileUseCaseImpl_Factory implements Factory<UserProfileUseCaseImpl> {
  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<UserProfilePageRepository> pageRepositoryProvider;

  private Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider;

  private Provider<UserProfileMapper> userProfileMapperProvider;

  private Provider<SymbolFeedsMapper> feedsMapperProvider;

  private Provider<UserProfileThreadedConversationMessageRepository> conversationRepositoryProvider;

  private Provider<UserProfileThreadedConversationMapper> conversationMapperProvider;

  @Override
  public UserProfileUseCaseImpl get() {
    // Argument order must track the constructor exactly. Several parameters are repositories or
    // mappers, so a reorder means editing newInstance and the constructor together.
    return newInstance(handlerProvider.get(), userRepositoryProvider.get(), pageRepositoryProvider.get(), featureFlagRepositoryProvider.get(), userProfileMapperProvider.get(), feedsMapperProvider.get(), conversationRepositoryProvider.get(), conversationMapperProvider.get());
  }

  /**
   * Static builder for callers that already hold all eight dependencies.
   */
  public static UserProfileUseCaseImpl newInstance(NetworkStateHandler handler,
      UserRepositoryV2 userRepository, UserProfilePageRepository pageRepository,
      StreamMessageFeatureFlagRepository featureFlagRepository, UserProfileMapper userProfileMapper,
      SymbolFeedsMapper feedsMapper,
      UserProfileThreadedConversationMessageRepository conversationRepository,
      UserProfileThreadedConversationMapper conversationMapper) {
    return new UserProfileUseCaseImpl(handler, userRepository, pageRepository, featureFlagRepository, userProfileMapper, feedsMapper, conversationRepository, conversationMapper);
  }
}
