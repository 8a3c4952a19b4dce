package org.pelnenex.android.activity.symbol.earnings.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EarningsViewModel.class
)
public final class EarningsViewModel_HiltModules {
  /**
   * Has no methods, and is installed per ViewModel through ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true. Installing this module in ActivityRetainedComponent is what marks
     * EarningsViewModel as a Hilt view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
