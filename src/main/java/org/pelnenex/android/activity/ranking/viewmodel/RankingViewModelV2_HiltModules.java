package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules for RankingViewModelV2. Binds go to SingletonComponent, and the key goes to
 * ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = RankingViewModelV2.class
)
public final class RankingViewModelV2_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always true. Only the presence of this keyed binding matters, not its value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
