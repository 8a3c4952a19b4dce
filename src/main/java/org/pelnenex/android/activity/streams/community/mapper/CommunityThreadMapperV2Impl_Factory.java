/*
 * Creates CommunityThreadMapperV2Impl objects for dependency injection from two providers, one for
 * a SymbolFeedsMapper and one for a StreamMessageFeatureFlagRepository. create builds the factory
 * around those providers, get resolves both and calls newInstance, and newInstance passes them
 * straight to the constructor.
 */
package org.pelnenex.android.activity.streams.community.mapper;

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
public final class CommunityThreadMapperV2Impl_Factory implements Factory<CommunityThreadMapperV2Impl> {
    private Provider<SymbolFeedsMapper> mapperProvider;

    private Provider<StreamMessageFeatureFlagRepository> repositoryProvider;

    public CommunityThreadMapperV2Impl_Factory(Provider<SymbolFeedsMapper> mapperProvider,
                                               Provider<StreamMessageFeatureFlagRepository> repositoryProvider) {
        this.mapperProvider = mapperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CommunityThreadMapperV2Impl get() {
        // Both providers are queried on each call, mapper first, so every get yields a new mapper
        // object built from what the providers return at that moment.
        return newInstance(mapperProvider.get(), repositoryProvider.get());
    }

    public static CommunityThreadMapperV2Impl_Factory create(
            Provider<SymbolFeedsMapper> mapperProvider,
            Provider<StreamMessageFeatureFlagRepository> repositoryProvider) {
        return new CommunityThreadMapperV2Impl_Factory(mapperProvider, repositoryProvider);
    }

    /**
     * Takes the dependencies directly, so code that already holds them can build the mapper
     * without providers.
     */
    public static CommunityThreadMapperV2Impl newInstance(SymbolFeedsMapper mapper,
                                                          StreamMessageFeatureFlagRepository repository) {
        return new CommunityThreadMapperV2Impl(mapper, repository);
    }
}
