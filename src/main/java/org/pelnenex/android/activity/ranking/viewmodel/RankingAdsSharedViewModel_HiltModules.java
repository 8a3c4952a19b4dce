package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules for RankingAdsSharedViewModel. The binds module is installed in SingletonComponent;
 * the key module is installed in ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = RankingAdsSharedViewModel.class
)
public final class RankingAdsSharedViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The binding's key marks the view model, and the value is never varied.
     */
    public static boolean provide() {
      return true;
    }
  }
}
