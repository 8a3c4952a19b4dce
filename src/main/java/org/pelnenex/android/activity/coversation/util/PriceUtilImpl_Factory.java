/*
 * Supplies PriceUtilImpl objects from four providers: message utilities, symbol utilities, date
 * utilities and the theme manager. Each get() resolves all four and passes them to newInstance,
 * which calls the PriceUtilImpl constructor in that order. A public constructor builds the factory
 * directly, and there is no create method.
 */
package org.pelnenex.android.activity.coversation.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceUtilImpl_Factory implements Factory<PriceUtilImpl> {
    private Provider<MessageUtilsV2> messageUtilsV2Provider;

    private Provider<SymbolUtilsV2> symbolUtilsV2Provider;

    private Provider<DateUtilsV2> dateUtilsV2Provider;

    private Provider<ThemeManager> themeManagerProvider;

    public PriceUtilImpl_Factory(Provider<MessageUtilsV2> messageUtilsV2Provider,
            Provider<SymbolUtilsV2> symbolUtilsV2Provider, Provider<DateUtilsV2> dateUtilsV2Provider,
            Provider<ThemeManager> themeManagerProvider) {
        this.messageUtilsV2Provider = messageUtilsV2Provider;
        this.symbolUtilsV2Provider = symbolUtilsV2Provider;
        this.dateUtilsV2Provider = dateUtilsV2Provider;
        this.themeManagerProvider = themeManagerProvider;
    }

    @Override
    public PriceUtilImpl get() {
         // Every call resolves all four providers again and builds a fresh PriceUtilImpl, because
         // the factory caches nothing.
         return newInstance(messageUtilsV2Provider.get(), symbolUtilsV2Provider.get(), dateUtilsV2Provider.get(), themeManagerProvider.get()); }

    public static PriceUtilImpl newInstance(MessageUtilsV2 messageUtilsV2,
            SymbolUtilsV2 symbolUtilsV2, DateUtilsV2 dateUtilsV2, ThemeManager themeManager) {
        return new PriceUtilImpl(messageUtilsV2, symbolUtilsV2, dateUtilsV2, themeManager);
    }
}
