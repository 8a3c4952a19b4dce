package org.pelnenex.android.activity.pricealert.managealert.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ManageAlertsViewModel.class
)
public final class ManageAlertsViewModel_HiltModules {
  /**
   * Installed in SingletonComponent, while KeyModule goes to ViewModelComponent, so the two
   * modules feed different components.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
