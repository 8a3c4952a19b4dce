/*
 * Dagger factory for the Top Changers repository: get() resolves the API service provider, and
 * newInstance wraps the result in a new TopChangersRepositoryImpl, so each get() call yields a
 * separate repository object.
 */
package org.pelnenex.android.activity.topchangers.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.topchangers.service.TopChangersApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopChangersRepositoryImpl_Factory implements Factory<TopChangersRepositoryImpl> {
    private Provider<TopChangersApiService> serviceProvider;

    @Override
    public TopChangersRepositoryImpl get() {
        return newInstance(serviceProvider.get());
    }

    public static TopChangersRepositoryImpl newInstance(TopChangersApiService topChangersApiService) {
        return new TopChangersRepositoryImpl(topChangersApiService);
    }
}
