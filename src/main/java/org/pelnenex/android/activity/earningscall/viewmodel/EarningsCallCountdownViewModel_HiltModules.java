package org.pelnenex.android.activity.earningscall.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * This is generated code. Do not modify.
 */
@OriginatingElement(
    topLevelClass = EarningsCallCountdownViewModel.class
)
public final class EarningsCallCountdownViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * This always returns true. The entry only marks EarningsCallCountdownViewModel, so there is
     * no state here to change.
     */
    public static boolean provide() {
      return true;
    }
  }
}
