/*
 * Registers EarningsCalendarViewModel with Hilt's view model map: BindsModule maps the class key
 * to the instance in the view model component, and KeyModule adds the same key with a true value
 * to the singleton key set, which tells Hilt's ViewModel factory that the class is injectable.
 */
package org.pelnenex.android.activity.ui.fragment.earnings;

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

@OriginatingElement(topLevelClass = EarningsCalendarViewModel.class)
public final class EarningsCalendarViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(EarningsCalendarViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(EarningsCalendarViewModel vm);
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(EarningsCalendarViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the key matters here; the value is a fixed true.
            return true;
        }
    }
}
