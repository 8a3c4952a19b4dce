/*
 * Registers SymbolMessageEventsViewModel with Hilt's view-model lookup: KeyModule puts its class
 * into the key set of the activity-retained component, and BindsModule puts the instance built in
 * ViewModelComponent into the map under that same class key.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SymbolMessageEventsViewModel.class
)
public final class SymbolMessageEventsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SymbolMessageEventsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The map value is the graph's own binding for SymbolMessageEventsViewModel, widened to
     * ViewModel; nothing new is constructed here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SymbolMessageEventsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SymbolMessageEventsViewModel vm);
  }
}
