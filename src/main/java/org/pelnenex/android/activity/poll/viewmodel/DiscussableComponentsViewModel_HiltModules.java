package org.pelnenex.android.activity.poll.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules tied to DiscussableComponentsViewModel. Both are installed in
 * ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = DiscussableComponentsViewModel.class
)
public final class DiscussableComponentsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true. The entry's key, not this value, identifies the view model.
     */
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
