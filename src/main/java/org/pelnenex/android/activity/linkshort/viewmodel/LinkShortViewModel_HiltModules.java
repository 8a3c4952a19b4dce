package org.pelnenex.android.activity.linkshort.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LinkShortViewModel.class
)
public final class LinkShortViewModel_HiltModules {
  /**
   * Has no bindings of its own and is installed in the activity-retained component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the value only matters as a marker in the singleton component.
     */
    public static boolean provide() {
      return true;
    }
  }
}
