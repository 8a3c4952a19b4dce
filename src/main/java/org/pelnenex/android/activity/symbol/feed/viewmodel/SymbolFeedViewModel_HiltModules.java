/*
 * Registers SymbolFeedViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in the view-model component, puts the instance into a map keyed by its class.
 * KeyModule, installed in the activity-retained component, adds the same class key to the key set.
 * Both use the same LazyClassKey so that the map entry and the key line up.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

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

@OriginatingElement(
    topLevelClass = SymbolFeedViewModel.class
)
public final class SymbolFeedViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SymbolFeedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SymbolFeedViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SymbolFeedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
