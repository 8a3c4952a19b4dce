/*
 * Makes SymbolSearchViewModel available to Hilt's ViewModel factory: BindsModule adds it to the
 * view model map in the view model component, and KeyModule adds its class key to the singleton
 * key set.
 */
package org.pelnenex.android.activity.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = SymbolSearchViewModel.class)
public final class SymbolSearchViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(SymbolSearchViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(SymbolSearchViewModel vm);
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(SymbolSearchViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
