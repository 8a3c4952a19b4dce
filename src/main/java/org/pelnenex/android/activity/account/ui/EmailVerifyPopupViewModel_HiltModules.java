/*
 * Registers EmailVerifyPopupViewModel with Hilt's view model machinery through two modules that
 * share the same lazy class key. BindsModule, installed in the view model component, adds the view
 * model to the map Hilt uses to construct view models. KeyModule, installed in the singleton
 * component, adds the matching key with the value true to the key set Hilt checks to know that the
 * class is injectable.
 */
package org.pelnenex.android.activity.account.ui;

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
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EmailVerifyPopupViewModel.class
)
public final class EmailVerifyPopupViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EmailVerifyPopupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmailVerifyPopupViewModel vm);
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EmailVerifyPopupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
