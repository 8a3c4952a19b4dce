/*
 * Dagger factory for FullScreenMessageViewModel's key set entry; get returns the boxed result of
 * KeyModule.provide, which is always true.
 */
package org.pelnenex.android.activity.ui.fragment.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FullScreenMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Lazy holder idiom: INSTANCE is created when the holder class is first loaded, made
     * thread-safe by class initialization.
     */
    private static final class InstanceHolder {
        private static final FullScreenMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenMessageViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    /**
     * Static, so callers can read the value without a factory instance.
     */
    public static boolean provideInstance() {
        return FullScreenMessageViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provideInstance();
    }
}
