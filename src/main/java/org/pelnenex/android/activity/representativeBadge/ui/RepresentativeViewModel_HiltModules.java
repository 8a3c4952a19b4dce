package org.pelnenex.android.activity.representativeBadge.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RepresentativeViewModel.class
)
public final class RepresentativeViewModel_HiltModules {
  /**
   * Both modules are installed in ActivityRetainedComponent. BindsModule is empty here, and
   * provideKey below always returns true.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provideKey() {
      return true;
    }
  }
}
