/*
 * Registers LikeListViewModel under a lazy class key in two ways. BindsModule, in the view model
 * component, puts the view model into the ViewModel map. KeyModule, in the singleton component,
 * adds the class to the key set with the value true.
 */
package org.pelnenex.android.activity.coversation.viewmodel;

import dagger.hilt.InstallIn;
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
        topLevelClass = LikeListViewModel.class
)
public final class LikeListViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * Exposes the injected LikeListViewModel as a ViewModel map entry. There is no body
         * because the declaration itself is the binding.
         */
        @Binds
        @IntoMap
        @LazyClassKey(LikeListViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(LikeListViewModel vm);
    }

    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(LikeListViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key's presence counts, since the value never changes.
            return true;
        }
    }
}
