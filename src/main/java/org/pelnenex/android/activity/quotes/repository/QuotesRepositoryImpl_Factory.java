/*
 * Dagger factory for QuotesRepositoryImpl. get() resolves the QuotesService provider and hands the
 * service to newInstance, producing a new repository on every call. create wraps the constructor,
 * and newInstance builds a repository from an already resolved service.
 */
package org.pelnenex.android.activity.quotes.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.network.interfaces.QuotesService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuotesRepositoryImpl_Factory implements Factory<QuotesRepositoryImpl> {
    private Provider<QuotesService> quotesServiceProvider;

    public QuotesRepositoryImpl_Factory(Provider<QuotesService> quotesServiceProvider) {
        this.quotesServiceProvider = quotesServiceProvider;
    }

    @Override
    public QuotesRepositoryImpl get() {
        // The service is fetched from the provider on each call, not when the factory is
        // constructed.
        return newInstance(quotesServiceProvider.get());
    }

    public static QuotesRepositoryImpl_Factory create(Provider<QuotesService> quotesServiceProvider) {
        return new QuotesRepositoryImpl_Factory(quotesServiceProvider);
    }

    public static QuotesRepositoryImpl newInstance(QuotesService quotesService) {
        return new QuotesRepositoryImpl(quotesService);
    }
}
