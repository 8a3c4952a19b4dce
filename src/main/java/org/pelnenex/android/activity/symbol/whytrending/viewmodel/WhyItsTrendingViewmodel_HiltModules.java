/*
 * Registers WhyItsTrendingViewmodel with Hilt's view model lookup in two parts keyed by its class:
 * BindsModule puts the instance into the ViewModel map of the view model component, and KeyModule
 * adds its class key to the key set in the activity-retained component.
 */
package org.pelnenex.android.activity.symbol.whytrending.viewmodel;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = WhyItsTrendingViewmodel.class
)
public final class WhyItsTrendingViewmodel_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(WhyItsTrendingViewmodel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(WhyItsTrendingViewmodel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(WhyItsTrendingViewmodel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is only a marker; the key's presence in the set is what matters.
            return true;
        }
    }
}
