/*
 * Dagger Factory for the KeySet entry that KeyModule declares. get() boxes the boolean from
 * KeyModule.provide(), which always returns true, and the class is marked with the
 * HiltViewModelMap.KeySet qualifier.
 */
package org.pelnenex.android.activity.settings.displaysettings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return DisplaySettingsViewModel_HiltModules.KeyModule.provide();
    }

    // A lazy holder for one shared factory instance. The JVM creates INSTANCE only when this
    // nested class is first touched.
    private static final class InstanceHolder {
        static final DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
