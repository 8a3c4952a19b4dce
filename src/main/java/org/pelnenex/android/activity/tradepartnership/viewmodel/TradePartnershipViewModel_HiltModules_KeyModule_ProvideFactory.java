/*
 * Factory for KeyModule's key-set entry. get boxes the constant from KeyModule.provide into a
 * Boolean. InstanceHolder holds one shared instance, which the JVM creates only when the holder
 * class is first used.
 */
package org.pelnenex.android.activity.tradepartnership.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TradePartnershipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static boolean provide() {
        return TradePartnershipViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    private static final class InstanceHolder {
        static final TradePartnershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradePartnershipViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
