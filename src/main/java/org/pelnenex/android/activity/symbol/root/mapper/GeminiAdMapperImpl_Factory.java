/*
 * Factory for GeminiAdMapperImpl: get() takes a SymbolUtilsV2 from symbolUtilsProvider, casts it
 * and builds a new mapper through newInstance.
 */
package org.pelnenex.android.activity.symbol.root.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.SymbolUtilsV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeminiAdMapperImpl_Factory implements Factory<GeminiAdMapperImpl> {
    private Provider symbolUtilsProvider;

    /**
     * Static, so a mapper can be built from a SymbolUtilsV2 without a factory.
     */
    public static GeminiAdMapperImpl newInstance(SymbolUtilsV2 symbolUtilsV2) {
        return new GeminiAdMapperImpl(symbolUtilsV2);
    }

    @Override
    public GeminiAdMapperImpl get() {
        return newInstance((SymbolUtilsV2) this.symbolUtilsProvider.get());
    }
}
