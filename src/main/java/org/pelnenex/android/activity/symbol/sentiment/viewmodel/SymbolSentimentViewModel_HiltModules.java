/*
 * Registers SymbolSentimentViewModel with Hilt in two places. BindsModule puts it into
 * ViewModelComponent's class-keyed ViewModel map, and KeyModule adds its class key to the
 * ActivityRetainedComponent key set. Hilt checks the set to see whether the class is injected and
 * the map to create it, so the two modules must agree on the class key.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel;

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

@OriginatingElement(topLevelClass = SymbolSentimentViewModel.class)
public final class SymbolSentimentViewModel_HiltModules {
  /**
   * The array form of InstallIn holds just one component here, so it behaves the same as the
   * single-class form used in the other HiltModules classes.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SymbolSentimentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SymbolSentimentViewModel vm);
  }

  /**
   * Only the presence of the key in the set matters.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SymbolSentimentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; consumers of the set use only the key.
      return true;
    }
  }
}
