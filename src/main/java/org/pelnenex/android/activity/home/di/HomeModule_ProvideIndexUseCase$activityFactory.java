/*
 * Dagger factory for IndexUseCase. On each get() it resolves an IndexUseCaseImpl and hands it to
 * the module's provideIndexUseCase$activity, and Preconditions.checkNotNullFromProvides checks the
 * result before it is returned. The module and the provider are final and fixed at construction,
 * and create builds the same object as the constructor.
 */
package org.pelnenex.android.activity.home.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import org.pelnenex.android.activity.home.customviews.indexview.usecase.IndexUseCase;
import org.pelnenex.android.activity.home.customviews.indexview.usecase.IndexUseCaseImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeModule_ProvideIndexUseCase$activityFactory implements Factory<IndexUseCase> {
  private final HomeModule module;

  private final Provider<IndexUseCaseImpl> implProvider;

  public HomeModule_ProvideIndexUseCase$activityFactory(HomeModule module, Provider<IndexUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IndexUseCase get() {
    return provideIndexUseCase$activity(module, implProvider.get());
  }

  public static HomeModule_ProvideIndexUseCase$activityFactory create(HomeModule module, Provider<IndexUseCaseImpl> implProvider) {
    return new HomeModule_ProvideIndexUseCase$activityFactory(module, implProvider);
  }

  /**
   * Static, so it can run with an already built IndexUseCaseImpl and without a factory instance.
   */
  public static IndexUseCase provideIndexUseCase$activity(HomeModule instance, IndexUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideIndexUseCase$activity(impl));
  }
}
