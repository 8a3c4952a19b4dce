/*
 * Builds a SplashScreenViewModel from a splash screen use case provider. create() and the
 * constructor only store the provider. get() resolves the use case and constructs the view model
 * through newInstance.
 */
package org.pelnenex.android.activity.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.activity.usecase.SplashScreenUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<SplashScreenUseCase> ssucProvider;

  public SplashScreenViewModel_Factory(Provider<SplashScreenUseCase> ssucProvider) {
    this.ssucProvider = ssucProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Each call yields a new view model.
    return newInstance(ssucProvider.get());
  }

  public static SplashScreenViewModel_Factory create(Provider<SplashScreenUseCase> ssucProvider) {
    return new SplashScreenViewModel_Factory(ssucProvider);
  }

  public static SplashScreenViewModel newInstance(SplashScreenUseCase ssuc) {
    return new SplashScreenViewModel(ssuc);
  }
}
