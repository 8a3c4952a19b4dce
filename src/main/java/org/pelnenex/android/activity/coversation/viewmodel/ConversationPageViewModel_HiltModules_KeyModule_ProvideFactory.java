/*
 * Supplies the Boolean key-set marker for ConversationPageViewModel. The static provide() forwards
 * to KeyModule.provide(), so it always yields true. The qualifier metadata ties this value to the
 * key-set map rather than to a plain Boolean binding.
 */
package org.pelnenex.android.activity.coversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Autoboxing turns the primitive true into Boolean.TRUE on every call.
        return provide();
    }

    public static boolean provide() {
        return ConversationPageViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final ConversationPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationPageViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
