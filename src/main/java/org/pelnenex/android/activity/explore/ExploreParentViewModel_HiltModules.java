package org.pelnenex.android.activity.explore;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ExploreParentViewModel.class
)
public final class ExploreParentViewModel_HiltModules {
  /**
   * An empty binds module in ViewModelComponent; the view model is keyed by its class name.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Constant true; the entry keyed by this class is what marks the view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
