/*
 * Registers FullScreenMessageViewModel for Hilt's view model creation: BindsModule puts the
 * instance into the view model map under its class key in the view model component, and KeyModule
 * puts the same key into the singleton key set.
 */
package org.pelnenex.android.activity.ui.fragment.feed.viewmodel;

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

@OriginatingElement(topLevelClass = FullScreenMessageViewModel.class)
public final class FullScreenMessageViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(FullScreenMessageViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(FullScreenMessageViewModel vm);
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(FullScreenMessageViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
