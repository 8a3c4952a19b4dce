/*
 * Builds HelixSymbolAdMapperImpl from three dependencies: locale utilities, symbol utilities and
 * an AdManager. The constructor, or the static create, stores three providers. Each get() reads
 * one value from each provider in that order and passes them to newInstance, which calls the
 * mapper's constructor.
 */
package org.pelnenex.android.activity.symbol.root.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HelixSymbolAdMapperImpl_Factory implements Factory<HelixSymbolAdMapperImpl> {
    /**
     * Held as raw Provider although the constructor takes typed ones, which is why get() casts
     * each result.
     */
    private Provider localeManagerUtilsProvider;
    private Provider symbolUtilsProvider;
    private Provider adManagerProvider;

    public HelixSymbolAdMapperImpl_Factory(Provider<LocaleManagerUtils> localeManagerUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<AdManager> adManagerProvider) {
        this.localeManagerUtilsProvider = localeManagerUtilsProvider;
        this.symbolUtilsProvider = symbolUtilsProvider;
        this.adManagerProvider = adManagerProvider;
    }

    /**
     * Static alternative to the constructor, taking the same three providers in the same order.
     */
    public static HelixSymbolAdMapperImpl_Factory create(Provider<LocaleManagerUtils> localeManagerUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<AdManager> adManagerProvider) {
        return new HelixSymbolAdMapperImpl_Factory(localeManagerUtilsProvider, symbolUtilsProvider, adManagerProvider);
    }

    /**
     * Arguments go to the mapper's constructor in the order given: locale utilities, symbol
     * utilities, then ad manager.
     */
    public static HelixSymbolAdMapperImpl newInstance(LocaleManagerUtils localeManagerUtils, SymbolUtilsV2 symbolUtilsV2, AdManager adManager) {
        return new HelixSymbolAdMapperImpl(localeManagerUtils, symbolUtilsV2, adManager);
    }

    @Override
    public HelixSymbolAdMapperImpl get() {
        // Providers are read left to right, so localeManagerUtilsProvider is asked first; any
        // provider that yields the wrong type fails its cast with ClassCastException.
        return newInstance((LocaleManagerUtils) this.localeManagerUtilsProvider.get(), (SymbolUtilsV2) this.symbolUtilsProvider.get(), (AdManager) this.adManagerProvider.get());
    }
}
