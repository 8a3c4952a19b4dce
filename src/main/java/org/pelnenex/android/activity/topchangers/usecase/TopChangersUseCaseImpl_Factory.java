/*
 * Dagger factory for the Top Changers use case, which needs five collaborators: the changers
 * repository, a network state handler, the domain mapper, a quote repository and the feature flag
 * manager. get() resolves all five providers in that order. It passes them to newInstance, which
 * calls the use case constructor with the same argument order.
 */
package org.pelnenex.android.activity.topchangers.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.market.repository.QuoteRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.topchangers.domain.mapper.TopChangersDomainMapper;
import org.pelnenex.android.activity.topchangers.repository.TopChangersRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopChangersUseCaseImpl_Factory implements Factory<TopChangersUseCaseImpl> {
    private Provider<TopChangersRepository> repositoryProvider;

    private Provider<NetworkStateHandler> handlerProvider;

    private Provider<TopChangersDomainMapper> mapperProvider;

    private Provider<QuoteRepository> quoteRepositoryProvider;

    private Provider<FeatureFlagManagerV2> featureFlagProvider;

    @Override
    public TopChangersUseCaseImpl get() {
        // Every get() call builds a new use case object from freshly resolved providers; nothing
        // is cached in this factory.
        return newInstance(repositoryProvider.get(), handlerProvider.get(), mapperProvider.get(), quoteRepositoryProvider.get(), featureFlagProvider.get());
    }

    public static TopChangersUseCaseImpl newInstance(TopChangersRepository topChangersRepository, NetworkStateHandler networkStateHandler, TopChangersDomainMapper topChangersDomainMapper, QuoteRepository quoteRepository, FeatureFlagManagerV2 featureFlagManagerV2) {
        return new TopChangersUseCaseImpl(topChangersRepository, networkStateHandler, topChangersDomainMapper, quoteRepository, featureFlagManagerV2);
    }
}
