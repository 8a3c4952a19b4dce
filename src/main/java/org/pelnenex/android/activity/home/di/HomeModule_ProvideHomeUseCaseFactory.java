/*
 * Dagger factory that asks its provider for a HomeUseCaseImpl on each get() and passes it to
 * HomeModule.provideHomeUseCase, which yields the HomeUseCase binding.
 * Preconditions.checkNotNullFromProvides checks the module's result before it is returned.
 */
package org.pelnenex.android.activity.home.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import org.pelnenex.android.activity.home.usecase.HomeUseCase;
import org.pelnenex.android.activity.home.usecase.HomeUseCaseImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeModule_ProvideHomeUseCaseFactory implements Factory<HomeUseCase> {
  private final HomeModule module;

  /**
   * Read anew on every get(); this factory keeps no built instance.
   */
  private final Provider<HomeUseCaseImpl> implProvider;

  public HomeModule_ProvideHomeUseCaseFactory(HomeModule module, Provider<HomeUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HomeUseCase get() {
    return provideHomeUseCase(module, implProvider.get());
  }

  public static HomeModule_ProvideHomeUseCaseFactory create(HomeModule module, Provider<HomeUseCaseImpl> implProvider) {
    return new HomeModule_ProvideHomeUseCaseFactory(module, implProvider);
  }

  /**
   * Needs no factory instance, only the module and an already built HomeUseCaseImpl.
   */
  public static HomeUseCase provideHomeUseCase(HomeModule instance, HomeUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeUseCase(impl));
  }
}
