package org.pelnenex.android.activity.optimisticMessage.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules that register {@link OptimisticPostingViewModel}.
 */
@OriginatingElement(
    topLevelClass = OptimisticPostingViewModel.class
)
public final class OptimisticPostingViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent. It declares no bindings of its own.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, which outlives the view models created under it.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    // Marks the view model's key as present.
    public static boolean provide() {
      return true;
    }
  }
}
