package org.pelnenex.android.activity.explore.todaysearnings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TodaysEarningsViewModel.class
)
public final class TodaysEarningsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static String provide() {
      // The key is the view model's fully qualified class name. Moving or renaming the class must
      // keep this string in step.
      return "org.pelnenex.android.activity.explore.todaysearnings.TodaysEarningsViewModel";
    }
  }
}
