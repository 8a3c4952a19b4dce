package org.pelnenex.android.activity.market.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Pairs a key module in ActivityRetainedComponent with an empty binds module in
 * ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = MarketSharedFilterTabViewModel.class
)
public final class MarketSharedFilterTabViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The provide factory reads this value.
     */
    public static boolean enabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
