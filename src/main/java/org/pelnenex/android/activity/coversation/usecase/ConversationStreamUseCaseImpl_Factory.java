/*
 * Builds ConversationStreamUseCaseImpl objects from ten providers, one per constructor dependency.
 * The static create method forwards the providers to the private constructor, which stores them.
 * Each get() call asks every provider for a value and hands the ten results to newInstance, which
 * calls the use case constructor in the same order. The factory keeps no use case of its own, so
 * each get() yields a new object, while the dependencies inside it are whatever the providers
 * return.
 */
package org.pelnenex.android.activity.coversation.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.coversation.mapper.ConversationStreamMapper;
import org.pelnenex.android.activity.coversation.mapper.ConversationThreadedStreamMapper;
import org.pelnenex.android.activity.coversation.respository.ConversationRepository;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.optimisticMessage.usecase.OptimisticPostingUseCase;
import org.pelnenex.android.activity.symbol.feed.mapper.MessageDTOV2Mapper;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;
import org.pelnenex.android.activity.threadedmessage.v2.repository.ThreadedMessageRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationStreamUseCaseImpl_Factory implements Factory<ConversationStreamUseCaseImpl> {
    /**
     * The private constructor sets each provider field once, and only get() reads them. The fields
     * are not final, but nothing in this class reassigns them.
     */
    private Provider<ConversationRepository> conversationRepositoryProvider;

    private Provider<NetworkStateHandler> networkStateHandlerProvider;

    private Provider<ConversationStreamMapper> conversationStreamMapperProvider;

    /**
     * The threaded-message repository and its mapper come from separate providers, so they are
     * resolved independently on each get().
     */
    private Provider<ThreadedMessageRepositoryV2> threadedMessageRepositoryProvider;
    private Provider<ConversationThreadedStreamMapper> conversationThreadedStreamMapperProvider;
    private Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider;

    private Provider<OptimisticPostingUseCase> optimisticPostingUseCaseProvider;

    private Provider<MessageDTOV2Mapper> messageDTOV2MapperProvider;

    private Provider<SymbolFeedsMapper> symbolFeedsMapperProvider;

    private Provider<PriceUtil> priceUtilProvider;

    /**
     * Private, so outside code obtains a factory only through create. The parameter order here
     * must match create and the order in which get() passes values on.
     */
    private ConversationStreamUseCaseImpl_Factory(
            Provider<ConversationRepository> conversationRepositoryProvider,
            Provider<NetworkStateHandler> networkStateHandlerProvider,
            Provider<ConversationStreamMapper> conversationStreamMapperProvider,
            Provider<ThreadedMessageRepositoryV2> threadedMessageRepositoryProvider,
            Provider<ConversationThreadedStreamMapper> conversationThreadedStreamMapperProvider,
            Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
            Provider<OptimisticPostingUseCase> optimisticPostingUseCaseProvider,
            Provider<MessageDTOV2Mapper> messageDTOV2MapperProvider,
            Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
            Provider<PriceUtil> priceUtilProvider) {
        this.conversationRepositoryProvider = conversationRepositoryProvider;
        this.networkStateHandlerProvider = networkStateHandlerProvider;
        this.conversationStreamMapperProvider = conversationStreamMapperProvider;
        this.threadedMessageRepositoryProvider = threadedMessageRepositoryProvider;
        this.conversationThreadedStreamMapperProvider = conversationThreadedStreamMapperProvider;
        this.streamMessageFeatureFlagRepositoryProvider = streamMessageFeatureFlagRepositoryProvider;
        this.optimisticPostingUseCaseProvider = optimisticPostingUseCaseProvider;
        this.messageDTOV2MapperProvider = messageDTOV2MapperProvider;
        this.symbolFeedsMapperProvider = symbolFeedsMapperProvider;
        this.priceUtilProvider = priceUtilProvider;
    }

    public static ConversationStreamUseCaseImpl_Factory create(
            Provider<ConversationRepository> conversationRepositoryProvider,
            Provider<NetworkStateHandler> networkStateHandlerProvider,
            Provider<ConversationStreamMapper> conversationStreamMapperProvider,
            Provider<ThreadedMessageRepositoryV2> threadedMessageRepositoryProvider,
            Provider<ConversationThreadedStreamMapper> conversationThreadedStreamMapperProvider,
            Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider,
            Provider<OptimisticPostingUseCase> optimisticPostingUseCaseProvider,
            Provider<MessageDTOV2Mapper> messageDTOV2MapperProvider,
            Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
            Provider<PriceUtil> priceUtilProvider) {
        // Hands the providers over unchanged. All ten Provider types differ, so the compiler
        // rejects any mismatch in argument order.
        return new ConversationStreamUseCaseImpl_Factory(conversationRepositoryProvider, networkStateHandlerProvider, conversationStreamMapperProvider, threadedMessageRepositoryProvider, conversationThreadedStreamMapperProvider, streamMessageFeatureFlagRepositoryProvider, optimisticPostingUseCaseProvider, messageDTOV2MapperProvider, symbolFeedsMapperProvider, priceUtilProvider);
    }

    @Override
    public ConversationStreamUseCaseImpl get() {
         // Calls every provider once per get(), in field order, before the constructor runs. Any
         // work a provider does, such as creating a new dependency, repeats on each call, and an
         // exception from any provider stops construction.
         return newInstance(conversationRepositoryProvider.get(), networkStateHandlerProvider.get(), conversationStreamMapperProvider.get(), threadedMessageRepositoryProvider.get(), conversationThreadedStreamMapperProvider.get(), streamMessageFeatureFlagRepositoryProvider.get(), optimisticPostingUseCaseProvider.get(), messageDTOV2MapperProvider.get(), symbolFeedsMapperProvider.get(), priceUtilProvider.get()); }

    /**
     * Builds the use case directly from dependencies the caller already holds, without touching
     * any provider. The parameters follow the use case constructor's order, so a change to that
     * constructor means changing this signature, get(), create and the constructor together.
     */
    public static ConversationStreamUseCaseImpl newInstance(
            ConversationRepository conversationRepository, NetworkStateHandler networkStateHandler,
            ConversationStreamMapper conversationStreamMapper,
            ThreadedMessageRepositoryV2 threadedMessageRepository,
            ConversationThreadedStreamMapper conversationThreadedStreamMapper,
            StreamMessageFeatureFlagRepository streamMessageFeatureFlagRepository,
            OptimisticPostingUseCase optimisticPostingUseCase,
            MessageDTOV2Mapper messageDTOV2Mapper, SymbolFeedsMapper symbolFeedsMapper,
            PriceUtil priceUtil) {
        return new ConversationStreamUseCaseImpl(conversationRepository, networkStateHandler, conversationStreamMapper, threadedMessageRepository, conversationThreadedStreamMapper, streamMessageFeatureFlagRepository, optimisticPostingUseCase, messageDTOV2Mapper, symbolFeedsMapper, priceUtil);
    }
}
