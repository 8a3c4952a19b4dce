/*
 * Builds StreamMessageActionUseCaseImpl objects from eleven providers: message, general and symbol
 * utilities, a network-state handler, the message, user and poll repositories, the stream-message
 * feature-flag repository, the symbol feeds mapper, a user profile mapper and a poll mapper. The
 * constructor and create() only store the providers. get() resolves all eleven in declaration
 * order and passes them to newInstance(), which calls the use-case constructor in the same order.
 * Adding or removing a dependency means updating the fields, constructor, create(), get() and
 * newInstance() together.
 */
package org.pelnenex.android.activity.symbol.feed.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.common.UserProfileMapper;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.poll.mapper.PollMapper;
import org.pelnenex.android.activity.poll.repository.PollRepository;
import org.pelnenex.android.activity.streams.pinunpinmessage.repository.MessageRepository;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class StreamMessageActionUseCaseImpl_Factory implements Factory<StreamMessageActionUseCaseImpl> {
  // The eleven provider fields are assigned only in the constructor and read only in get().
  private Provider<MessageUtilsV2> messageUtilsProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<UserRepositoryV2> userRepositoryProvider;

  private Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider;

  // Each get() asks this provider for a SymbolFeedsMapper. If SymbolFeedsMapperImpl_Factory backs
  // it, that also triggers the mapper's own ten provider lookups.
  private Provider<SymbolFeedsMapper> symbolFeedsMapperProvider;

  private Provider<UserProfileMapper> userProfileMapperProvider;

  private Provider<PollRepository> pollRepositoryProvider;

  private Provider<PollMapper> pollMapperProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  // Every parameter is a Provider of a distinct type, so passing them in the wrong order does not
  // compile.
  public StreamMessageActionUseCaseImpl_Factory(Provider<MessageUtilsV2> messageUtilsProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<PollRepository> pollRepositoryProvider, Provider<PollMapper> pollMapperProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider) {
    this.messageUtilsProvider = messageUtilsProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.streamMessageFeatureFlagRepositoryProvider = streamMessageFeatureFlagRepositoryProvider;
    this.symbolFeedsMapperProvider = symbolFeedsMapperProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.pollMapperProvider = pollMapperProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
  }

  // Static entry point that forwards all eleven providers to the constructor unchanged.
  public static StreamMessageActionUseCaseImpl_Factory create(
      Provider<MessageUtilsV2> messageUtilsProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<PollRepository> pollRepositoryProvider, Provider<PollMapper> pollMapperProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider) {
    return new StreamMessageActionUseCaseImpl_Factory(messageUtilsProvider, networkStateHandlerProvider, messageRepositoryProvider, userRepositoryProvider, streamMessageFeatureFlagRepositoryProvider, symbolFeedsMapperProvider, userProfileMapperProvider, pollRepositoryProvider, pollMapperProvider, generalUtilsProvider, symbolUtilsProvider);
  }

  // Providers are resolved left to right, message utilities first and symbol utilities last. An
  // exception from any of them ends the call before the later providers run and before the use
  // case is created.
  @Override
  public StreamMessageActionUseCaseImpl get() {
    return newInstance(messageUtilsProvider.get(), networkStateHandlerProvider.get(), messageRepositoryProvider.get(), userRepositoryProvider.get(), streamMessageFeatureFlagRepositoryProvider.get(), symbolFeedsMapperProvider.get(), userProfileMapperProvider.get(), pollRepositoryProvider.get(), pollMapperProvider.get(), generalUtilsProvider.get(), symbolUtilsProvider.get());
  }

  // Builds the use case from eleven ready instances; this argument order must match
  // StreamMessageActionUseCaseImpl's constructor.
  public static StreamMessageActionUseCaseImpl newInstance(MessageUtilsV2 messageUtilsV2,
      NetworkStateHandler networkStateHandler, MessageRepository messageRepository,
      UserRepositoryV2 userRepositoryV2,
      StreamMessageFeatureFlagRepository streamMessageFeatureFlagRepository,
      SymbolFeedsMapper symbolFeedsMapper, UserProfileMapper userProfileMapper,
      PollRepository pollRepository, PollMapper pollMapper, GeneralUtilsV2 generalUtilsV2,
      SymbolUtilsV2 symbolUtilsV2) {
    return new StreamMessageActionUseCaseImpl(messageUtilsV2, networkStateHandler, messageRepository, userRepositoryV2, streamMessageFeatureFlagRepository, symbolFeedsMapper, userProfileMapper, pollRepository, pollMapper, generalUtilsV2, symbolUtilsV2);
  }
}
