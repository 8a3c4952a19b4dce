package org.pelnenex.android.activity.activity;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FeatureFlagsViewModel.class
)
public final class FeatureFlagsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The boolean acts only as a marker entry for this view model, and the
     * value itself is never varied.
     */
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Holds no bindings in this file.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
