package org.pelnenex.android.activity.promotecashtag.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = PromoteCashTagViewModel.class
)
public final class PromoteCashTagViewModel_HiltModules {
    /**
     * This module is installed in ViewModelComponent and declares no bindings of its own.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
        /**
         * This always returns true. The key module marks PromoteCashTagViewModel as present in the
         * singleton component.
         */
        public static boolean provide() {
            return true;
        }
    }
}
