/*
 * Registers SentimentV2SharedViewModel with Hilt's view model lookup through two map contributions
 * keyed by its class. KeyModule, installed in the activity-retained component, adds the class to
 * the key set that marks it as a Hilt view model. BindsModule, installed in the view model
 * component, maps the same class key to the ViewModel instance so it can be created by class.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.viewmodel;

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
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SentimentV2SharedViewModel.class
)
public final class SentimentV2SharedViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SentimentV2SharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SentimentV2SharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SentimentV2SharedViewModel vm);
  }
}
