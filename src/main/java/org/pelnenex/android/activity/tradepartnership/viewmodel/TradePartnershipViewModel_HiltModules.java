/*
 * Registers TradePartnershipViewModel with Hilt in two parts. BindsModule puts the instance into
 * the ViewModel map of the ViewModelComponent. KeyModule adds the class to the key set in the
 * ActivityRetainedComponent, which Hilt's factory checks to decide whether it should build the
 * class.
 */
package org.pelnenex.android.activity.tradepartnership.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = TradePartnershipViewModel.class)
public final class TradePartnershipViewModel_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(TradePartnershipViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(TradePartnershipViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(TradePartnershipViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The boolean only marks the entry; what counts is that the key is present.
            return true;
        }
    }
}
