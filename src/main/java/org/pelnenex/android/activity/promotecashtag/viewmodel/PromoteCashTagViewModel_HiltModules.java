/*
 * Registers PromoteCashTagViewModel with Hilt's view model lookup through two map bindings that
 * share one lazy class key.
 */
package org.pelnenex.android.activity.promotecashtag.viewmodel;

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

@OriginatingElement(
        topLevelClass = PromoteCashTagViewModel.class
)
public final class PromoteCashTagViewModel_HiltModules {
    /**
     * Installed in the view model component; adds the concrete view model to the map of ViewModel
     * instances that Hilt's factory draws from.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(PromoteCashTagViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(PromoteCashTagViewModel vm);
    }

    /**
     * Installed in the singleton component; adds an entry keyed by the view model class to the key
     * set, marking that class as one Hilt can create.
     */
    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(PromoteCashTagViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is only a marker; the map key carries the information.
            return true;
        }
    }
}
