/*
 * Wires RankingViewModelV2 into Hilt's view model maps. A binds module supplies the instance
 * inside the view model component, and a key module declares the class in the activity-retained
 * component's key set.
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
    topLevelClass = RankingViewModelV2.class
)
public final class RankingViewModelV2_HiltModules {
  /**
   * Binds the concrete view model as ViewModel into a map keyed by class name rather than by a
   * class literal.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RankingViewModelV2.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RankingViewModelV2 vm);
  }

  /**
   * Key-set entry with the value true, keyed the same way as the binds entry so the two can be
   * matched.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RankingViewModelV2.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
