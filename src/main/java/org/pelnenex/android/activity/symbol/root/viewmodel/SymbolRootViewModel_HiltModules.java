package org.pelnenex.android.activity.symbol.root.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for SymbolRootViewModel, both installed in ViewModelComponent.
 */
@OriginatingElement(topLevelClass = SymbolRootViewModel.class)
public final class SymbolRootViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    // Always returns true, so this key binding has a constant value.
    public static boolean provide() {
      return true;
    }
  }
}
