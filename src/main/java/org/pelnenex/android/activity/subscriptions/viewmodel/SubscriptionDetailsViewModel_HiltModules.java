package org.pelnenex.android.activity.subscriptions.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SubscriptionDetailsViewModel.class
)
public final class SubscriptionDetailsViewModel_HiltModules {
  /**
   * Empty module whose scope is the view-model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Constant true, regardless of state; installed at activity-retained scope.
     */
    public static boolean provide() {
      return true;
    }
  }
}
