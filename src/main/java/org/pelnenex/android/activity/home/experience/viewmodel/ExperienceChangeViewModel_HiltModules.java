package org.pelnenex.android.activity.home.experience.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules generated for ExperienceChangeViewModel.
 */
@OriginatingElement(
    topLevelClass = ExperienceChangeViewModel.class
)
public final class ExperienceChangeViewModel_HiltModules {
  /**
   * Empty; its effect is being installed in ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true, so the entry carries nothing beyond its presence.
     */
    public static boolean provide() {
      return true;
    }
  }
}
