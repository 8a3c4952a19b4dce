package org.pelnenex.android.activity.symbol.whytrending.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = WhyItsTrendingViewmodel.class
)
public final class WhyItsTrendingViewmodel_HiltModules {
    /**
     * Holds no bindings.
     */
    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public abstract static class BindsModule {
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static final class KeyModule {
        // Always true; only the key's presence in the map matters, the value carries no data.
        public static boolean provide() {
            return true;
        }
    }
}
