/*
 * Registers CompetitionViewModel with Hilt's ViewModel support through two modules. BindsModule,
 * in the ViewModel component, puts the ViewModel into the map of ViewModel bindings keyed by its
 * class. KeyModule, in the activity-retained component, adds the same class key with the value
 * true to the HiltViewModelMap key set.
 */
package org.pelnenex.android.activity.competition.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = CompetitionViewModel.class)
public final class CompetitionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CompetitionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompetitionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CompetitionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
