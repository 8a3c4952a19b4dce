package org.pelnenex.android.activity.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = SymbolSearchViewModel.class)
public final class SymbolSearchViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        public static String provide() {
            // Must equal SymbolSearchViewModel's fully qualified class name, so moving or renaming
            // the class means changing it here.
            return "org.pelnenex.android.activity.viewmodel.SymbolSearchViewModel";
        }
    }
}
