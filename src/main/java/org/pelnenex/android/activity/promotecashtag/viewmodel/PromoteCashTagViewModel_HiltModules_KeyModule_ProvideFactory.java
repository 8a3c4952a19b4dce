/*
 * Supplies the Boolean key-set entry for PromoteCashTagViewModel by delegating to
 * KeyModule.provide, which always returns true.
 */
package org.pelnenex.android.activity.promotecashtag.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class PromoteCashTagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Boxes the primitive result to satisfy Factory<Boolean>.
        return provide();
    }

    public static boolean provide() {
        return PromoteCashTagViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder idiom: the single instance is created only when this nested class is first loaded.
     */
    private static final class InstanceHolder {
        static final PromoteCashTagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoteCashTagViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
