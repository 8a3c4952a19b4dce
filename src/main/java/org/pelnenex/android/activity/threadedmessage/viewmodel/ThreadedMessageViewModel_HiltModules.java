/*
 * Hilt modules that register ThreadedMessageViewModel so that Hilt's view model factory can create
 * it. One module binds the view model into a class-keyed map of ViewModel instances inside the
 * view model component. The other adds a boolean entry under the same key in the singleton
 * component, marking the class as a Hilt view model.
 */
package org.pelnenex.android.activity.threadedmessage.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ThreadedMessageViewModel.class
)
public final class ThreadedMessageViewModel_HiltModules {
  /**
   * Installed in the view model component, so the bound view model shares that component's
   * lifetime.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes the concrete view model as a ViewModel in the map, keyed by its class without
     * loading that class eagerly.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ThreadedMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ThreadedMessageViewModel vm);
  }

  /**
   * Installed in the singleton component, so the set of known view model keys is available
   * app-wide.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ThreadedMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }
}
