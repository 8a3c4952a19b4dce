package org.pelnenex.android.activity.coversation.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = ConversationPageViewModel.class
)
public final class ConversationPageViewModel_HiltModules {
    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public abstract static class BindsModule {}

    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
