/*
 * Registers SentimentDialogViewModel with Hilt. BindsModule adds the ViewModel to
 * ViewModelComponent's class-keyed ViewModel map, and KeyModule adds its class key to
 * ActivityRetainedComponent's key set so Hilt knows to inject it. Both entries use the same
 * LazyClassKey, so the set and the map refer to the same class.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel;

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

@OriginatingElement(topLevelClass = SentimentDialogViewModel.class)
public final class SentimentDialogViewModel_HiltModules {
  /**
   * The abstract Binds method lets Dagger route the map entry to SentimentDialogViewModel_Factory
   * without any code here.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SentimentDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SentimentDialogViewModel vm);
  }

  /**
   * Installed higher up, in the activity-retained scope, so the key set is there before any
   * ViewModelComponent exists.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SentimentDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value carries no meaning.
      return true;
    }
  }
}
