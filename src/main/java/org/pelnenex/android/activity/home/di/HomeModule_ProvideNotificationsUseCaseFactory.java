/*
 * Dagger factory that binds NotificationsUseCase. Each get() takes a fresh value from the
 * NotificationsUseCaseImpl provider, passes it to HomeModule.provideNotificationsUseCase and
 * returns the module's result once Preconditions.checkNotNullFromProvides has checked it. No
 * instance is cached here, and the module and provider never change after construction.
 */
package org.pelnenex.android.activity.home.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import org.pelnenex.android.activity.home.usecase.NotificationsUseCase;
import org.pelnenex.android.activity.home.usecase.NotificationsUseCaseImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeModule_ProvideNotificationsUseCaseFactory implements Factory<NotificationsUseCase> {
  private final HomeModule module;

  /**
   * Nothing is read from this provider until get() runs.
   */
  private final Provider<NotificationsUseCaseImpl> implProvider;

  public HomeModule_ProvideNotificationsUseCaseFactory(HomeModule module, Provider<NotificationsUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationsUseCase get() {
    return provideNotificationsUseCase(module, implProvider.get());
  }

  public static HomeModule_ProvideNotificationsUseCaseFactory create(HomeModule module, Provider<NotificationsUseCaseImpl> implProvider) {
    return new HomeModule_ProvideNotificationsUseCaseFactory(module, implProvider);
  }

  /**
   * Usable without a factory when a NotificationsUseCaseImpl is already at hand.
   */
  public static NotificationsUseCase provideNotificationsUseCase(HomeModule instance, NotificationsUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsUseCase(impl));
  }
}
