/*
 * Builds UserProfileThreadedConversationMapperImpl from a SymbolFeedsMapper and a
 * StreamMessageFeatureFlagRepository. The factory keeps both providers, and get resolves them in
 * that order on each call before handing them to the static newInstance, which simply runs the
 * constructor.
 */
package org.pelnenex.android.activity.user.profile.threadedconversation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileThreadedConversationMapperImpl_Factory implements Factory<UserProfileThreadedConversationMapperImpl> {
  private Provider<SymbolFeedsMapper> mapperProvider;

  private Provider<StreamMessageFeatureFlagRepository> repositoryProvider;

  public UserProfileThreadedConversationMapperImpl_Factory(Provider<SymbolFeedsMapper> mapperProvider,
      Provider<StreamMessageFeatureFlagRepository> repositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UserProfileThreadedConversationMapperImpl_Factory create(Provider<SymbolFeedsMapper> mapperProvider,
      Provider<StreamMessageFeatureFlagRepository> repositoryProvider) {
    return new UserProfileThreadedConversationMapperImpl_Factory(mapperProvider, repositoryProvider);
  }

  @Override
  public UserProfileThreadedConversationMapperImpl get() {
    // Nothing is cached here; each get yields a new mapper, and any reuse of its dependencies
    // comes from how the two providers are scoped.
    return newInstance(mapperProvider.get(), repositoryProvider.get());
  }

  /**
   * Parameter order follows the mapper constructor, and because the two types differ, swapping
   * them would not compile.
   */
  public static UserProfileThreadedConversationMapperImpl newInstance(SymbolFeedsMapper mapper,
      StreamMessageFeatureFlagRepository repository) {
    return new UserProfileThreadedConversationMapperImpl(mapper, repository);
  }
}
