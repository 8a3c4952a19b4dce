package org.pelnenex.android.activity.viewmodel.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Installed in the activity-retained component, which outlives configuration changes.
 */
@OriginatingElement(
    topLevelClass = SocialSignupViewModel.class
)
public final class SocialSignupViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true; the value only marks that this view model is present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
