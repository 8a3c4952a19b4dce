/*
 * Builds OptimisticPostingUseCaseImpl for Dagger from four providers: a MessageDTOV2Mapper, a
 * SymbolFeedsMapper, a StreamMessageFeatureFlagRepository and a MessageUtilsV2. The public
 * constructor stores the providers. get() resolves each one and forwards the results to
 * newInstance, which passes them to the use case constructor in the same order.
 */
package org.pelnenex.android.activity.optimisticMessage.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.symbol.feed.mapper.MessageDTOV2Mapper;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptimisticPostingUseCaseImpl_Factory implements Factory<OptimisticPostingUseCaseImpl> {
  /**
   * The four provider fields are set once in the constructor and read only in get().
   */
  private Provider<MessageDTOV2Mapper> messageDTOV2MapperProvider;

  private Provider<SymbolFeedsMapper> symbolFeedsMapperProvider;

  private Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider;

  private Provider<MessageUtilsV2> messageUtilsProvider;

  public OptimisticPostingUseCaseImpl_Factory(Provider<MessageDTOV2Mapper> messageDTOV2MapperProvider,
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
      Provider<MessageUtilsV2> messageUtilsProvider) {
    this.messageDTOV2MapperProvider = messageDTOV2MapperProvider;
    this.symbolFeedsMapperProvider = symbolFeedsMapperProvider;
    this.streamMessageFeatureFlagRepositoryProvider = streamMessageFeatureFlagRepositoryProvider;
    this.messageUtilsProvider = messageUtilsProvider;
  }

  @Override
  public OptimisticPostingUseCaseImpl get() {
    // Arguments are resolved left to right, matching the order of the newInstance parameters;
    // changing the use case constructor's parameter order requires changing both this call and
    // newInstance.
    return newInstance(messageDTOV2MapperProvider.get(), symbolFeedsMapperProvider.get(), streamMessageFeatureFlagRepositoryProvider.get(), messageUtilsProvider.get());
  }

  /**
   * Static so that code already holding the dependencies can build the use case without any
   * providers.
   */
  public static OptimisticPostingUseCaseImpl newInstance(MessageDTOV2Mapper messageDTOV2Mapper,
      SymbolFeedsMapper symbolFeedsMapper, StreamMessageFeatureFlagRepository streamMessageFeatureFlagRepository,
      MessageUtilsV2 messageUtilsV2) {
    return new OptimisticPostingUseCaseImpl(messageDTOV2Mapper, symbolFeedsMapper, streamMessageFeatureFlagRepository, messageUtilsV2);
  }
}
