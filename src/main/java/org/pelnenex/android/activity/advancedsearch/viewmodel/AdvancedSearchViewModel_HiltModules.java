package org.pelnenex.android.activity.advancedsearch.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AdvancedSearchViewModel.class
)
public final class AdvancedSearchViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, so view model bindings live as long as the retained
   * activity scope.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * The constant true registers AdvancedSearchViewModel as a Hilt view model key in the
     * singleton component.
     */
    public static boolean provide() {
      return true;
    }
  }
}
