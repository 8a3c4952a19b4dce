/*
 * Registers SymbolRootViewModel with Hilt's ViewModel machinery through two modules installed in
 * different components. BindsModule puts the ViewModel into the class-keyed map that
 * ViewModelComponent uses to create instances. KeyModule adds the same class key to a key set in
 * ActivityRetainedComponent, which marks the class as Hilt-injected. Both are needed: the key set
 * decides whether Hilt handles the class, and the map supplies the instance.
 */
package org.pelnenex.android.activity.symbol.root.viewmodel;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SymbolRootViewModel.class)
public final class SymbolRootViewModel_HiltModules {
  /**
   * The Binds method has no body. Dagger uses the SymbolRootViewModel_Factory binding to satisfy
   * it and stores the result under the ViewModel's class key.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SymbolRootViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SymbolRootViewModel vm);
  }

  /**
   * Only the map key matters to the key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SymbolRootViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a placeholder value, so returning true is enough for the entry to exist.
      return true;
    }
  }
}
