package org.pelnenex.android.activity.promotestream.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PromoteStreamViewModel.class
)
public final class PromoteStreamViewModel_HiltModules {
  /**
   * Installed in the view model component and empty, so it adds no bindings of its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The value is constant and carries no data of its own.
     */
    public static boolean provide() {
      return true;
    }
  }
}
