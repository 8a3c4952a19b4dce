/*
 * Dagger factory that builds SymbolSearchViewModel from providers of SymbolUtilsV2 and
 * TrendingSymbolsForSearchUseCase; get pulls one value from each and passes them to newInstance.
 */
package org.pelnenex.android.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.home.trending.usecase.TrendingSymbolsForSearchUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolSearchViewModel_Factory implements Factory<SymbolSearchViewModel> {
    /**
     * Kept raw; get casts each result to the type that the matching constructor parameter
     * declares.
     */
    private Provider symbolUtilsProvider;
    private Provider useCaseProvider;

    public SymbolSearchViewModel_Factory(Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<TrendingSymbolsForSearchUseCase> useCaseProvider) {
        this.symbolUtilsProvider = symbolUtilsProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Equivalent to the constructor; the argument order must match newInstance, with the utilities
     * first and then the use case.
     */
    public static SymbolSearchViewModel_Factory create(Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<TrendingSymbolsForSearchUseCase> useCaseProvider) {
        return new SymbolSearchViewModel_Factory(symbolUtilsProvider, useCaseProvider);
    }

    public static SymbolSearchViewModel newInstance(SymbolUtilsV2 symbolUtilsV2, TrendingSymbolsForSearchUseCase trendingSymbolsForSearchUseCase) {
        return new SymbolSearchViewModel(symbolUtilsV2, trendingSymbolsForSearchUseCase);
    }

    @Override // javax.inject.Provider
    public SymbolSearchViewModel get() {
        // Builds a new view model on every call; whether the two arguments are shared depends on
        // how their providers are scoped.
        return newInstance((SymbolUtilsV2) this.symbolUtilsProvider.get(), (TrendingSymbolsForSearchUseCase) this.useCaseProvider.get());
    }
}
