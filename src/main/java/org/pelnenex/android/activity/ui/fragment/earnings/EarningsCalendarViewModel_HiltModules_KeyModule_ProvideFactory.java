/*
 * Dagger factory for KeyModule.provide, supplying the Boolean stored under
 * EarningsCalendarViewModel's key in the key set map.
 */
package org.pelnenex.android.activity.ui.fragment.earnings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EarningsCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Holds one shared instance, created when the holder class is first loaded.
     */
    private static final class InstanceHolder {
        private static final EarningsCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarningsCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static boolean provideInstance() {
        return EarningsCalendarViewModel_HiltModules.KeyModule.provide();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provideInstance();
    }
}
