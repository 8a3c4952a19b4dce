/*
 * Dagger factory for SymbolSearchViewModel's key set entry, returning the constant true from
 * KeyModule.provide.
 */
package org.pelnenex.android.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SymbolSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Holds one instance, created on first use of the holder class.
     */
    private static final class InstanceHolder {
        private static final SymbolSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SymbolSearchViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static boolean provideInstance() {
        return SymbolSearchViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Boxing true yields the cached Boolean.TRUE, so no new object is made per call.
     */
    @Override // javax.inject.Provider
    public Boolean get() {
        return provideInstance();
    }
}
