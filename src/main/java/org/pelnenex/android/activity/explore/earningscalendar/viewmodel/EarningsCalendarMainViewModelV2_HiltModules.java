package org.pelnenex.android.activity.explore.earningscalendar.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for EarningsCalendarMainViewModelV2, both installed in ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = EarningsCalendarMainViewModelV2.class
)
public final class EarningsCalendarMainViewModelV2_HiltModules {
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
