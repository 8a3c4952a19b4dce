package org.pelnenex.android.activity.ui.fragment.Discover;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DiscoverViewModel.class
)
public final class DiscoverViewModel_HiltModules {
  /**
   * This module is empty and contributes no bindings to ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The key equals DiscoverViewModel's fully qualified name. Keep it in step if the class is
     * renamed or moved.
     */
    public static String provide() {
      return "org.pelnenex.android.activity.ui.fragment.Discover.DiscoverViewModel";
    }
  }
}
