package org.pelnenex.android.activity.explore.livevideostream.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for LiveVideoStreamViewModel, both installed in ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = LiveVideoStreamViewModel.class
)
public final class LiveVideoStreamViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true and carries no other data.
     */
    public static boolean provide() {
      return true;
    }
  }
}
