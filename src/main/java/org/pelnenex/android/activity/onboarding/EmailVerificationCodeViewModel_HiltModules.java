/*
 * Registers EmailVerificationCodeViewModel with Hilt's view model lookup. KeyModule adds its class
 * key to the HiltViewModelMap.KeySet map in the activity-retained component. BindsModule maps the
 * key to the view model instance within the ViewModelComponent.
 */
package org.pelnenex.android.activity.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = EmailVerificationCodeViewModel.class
)
public final class EmailVerificationCodeViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EmailVerificationCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map only records that the key exists; true is a placeholder value with no other
      // meaning.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Binds without any method body, so Hilt supplies whatever constructs
     * EmailVerificationCodeViewModel, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmailVerificationCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmailVerificationCodeViewModel vm);
  }
}
