package org.pelnenex.android.activity.home.trending.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TrendingViewModel.class
)
public final class TrendingViewModel_HiltModules {
  /**
   * Declares no bindings of its own and is installed in the retained-activity component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in the singleton component; provide() always returns true and carries no data beyond
   * its presence for TrendingViewModel.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
