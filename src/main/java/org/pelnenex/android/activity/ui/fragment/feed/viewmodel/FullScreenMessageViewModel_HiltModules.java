package org.pelnenex.android.activity.ui.fragment.feed.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = FullScreenMessageViewModel.class)
public final class FullScreenMessageViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        public static String provide() {
            // Must equal FullScreenMessageViewModel's fully qualified class name, so moving or
            // renaming the class means updating this string.
            return "org.pelnenex.android.activity.ui.fragment.feed.viewmodel.FullScreenMessageViewModel";
        }
    }
}
