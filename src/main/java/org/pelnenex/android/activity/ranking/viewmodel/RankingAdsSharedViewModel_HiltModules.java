/*
 * Registers RankingAdsSharedViewModel with Hilt's view model lookup through two modules: one maps
 * the view model class to its instance, and the other marks the class as Hilt-injectable.
 */
package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RankingAdsSharedViewModel.class
)
public final class RankingAdsSharedViewModel_HiltModules {
  /**
   * Installed in the view model component, it adds the instance to a map typed as plain ViewModel
   * and keyed lazily by the class name.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RankingAdsSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RankingAdsSharedViewModel vm);
  }

  /**
   * Installed in the activity-retained component, it contributes only a key-set entry under the
   * KeySet qualifier, using the same lazy class key as the binds entry.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RankingAdsSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
