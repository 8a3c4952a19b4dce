/*
 * Dagger factory that returns the SocketModule's notification use case. get delegates to the
 * static method, which calls the module's provider method and rejects a null result.
 */
package org.pelnenex.android.activity.socket.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.socket.usecase.SocketMessageNotificationUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocketModule_ProvideSocketMessageNotificationUseCaseFactory implements Factory<SocketMessageNotificationUseCase> {
  /**
   * Supplied at construction and asked again on each get, so this factory caches nothing.
   */
  private final SocketModule module;

  public SocketModule_ProvideSocketMessageNotificationUseCaseFactory(SocketModule module) {
    this.module = module;
  }

  @Override
  public SocketMessageNotificationUseCase get() {
    return provideSocketMessageNotificationUseCase(module);
  }

  public static SocketMessageNotificationUseCase provideSocketMessageNotificationUseCase(
      SocketModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketMessageNotificationUseCase());
  }
}
