package org.pelnenex.android.activity.video.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VideoSharedViewModel.class
)
public final class VideoSharedViewModel_HiltModules {
  /**
   * Empty module installed in the view model component under VideoSharedViewModel's key.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true; this entry marks VideoSharedViewModel as a Hilt view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
