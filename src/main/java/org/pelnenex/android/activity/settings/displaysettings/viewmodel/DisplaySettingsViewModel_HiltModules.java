/*
 * Registers DisplaySettingsViewModel with Hilt's view model machinery through two nested modules.
 * BindsModule is installed in ViewModelComponent and puts the view model into the HiltViewModelMap
 * map under a lazy class key. KeyModule is installed in SingletonComponent and adds the same class
 * key to the KeySet map with the value true. Both entries must use the same key class for the view
 * model to be found.
 */
package org.pelnenex.android.activity.settings.displaysettings.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = DisplaySettingsViewModel.class
)
public final class DisplaySettingsViewModel_HiltModules {
    /**
     * The private constructor keeps the outer holder class from being instantiated from outside.
     */
    private DisplaySettingsViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(DisplaySettingsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(DisplaySettingsViewModel vm);
        private BindsModule() {
        }
    }

    @Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(DisplaySettingsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
