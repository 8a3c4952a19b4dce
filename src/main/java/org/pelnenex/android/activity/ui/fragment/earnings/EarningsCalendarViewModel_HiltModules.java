package org.pelnenex.android.activity.ui.fragment.earnings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = EarningsCalendarViewModel.class)
public final class EarningsCalendarViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        public static String provide() {
            // This must equal EarningsCalendarViewModel's fully qualified class name, so moving or
            // renaming the class means changing it here too.
            return "org.pelnenex.android.activity.ui.fragment.earnings.EarningsCalendarViewModel";
        }
    }
}
