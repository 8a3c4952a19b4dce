package org.pelnenex.android.activity.symbol.sentiment.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for SymbolSentimentViewModel, both installed in ViewModelComponent.
 */
@OriginatingElement(topLevelClass = SymbolSentimentViewModel.class)
public final class SymbolSentimentViewModel_HiltModules {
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
