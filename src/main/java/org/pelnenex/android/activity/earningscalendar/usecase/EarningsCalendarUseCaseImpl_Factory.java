/*
 * Builds an EarningsCalendarUseCaseImpl for the Dagger graph. Each get() resolves a repository and
 * a network state handler from their providers and passes both to newInstance, which constructs a
 * new use case on every call.
 */
package org.pelnenex.android.activity.earningscalendar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.earningscalendar.repository.EarningsCalendarRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarUseCaseImpl_Factory implements Factory<EarningsCalendarUseCaseImpl> {
   private final Provider<EarningsCalendarRepository> repositoryProvider;

   private final Provider<NetworkStateHandler> handlerProvider;

   public EarningsCalendarUseCaseImpl_Factory(Provider<EarningsCalendarRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider) {
      this.repositoryProvider = repositoryProvider;

      this.handlerProvider = handlerProvider;
  }

  public static EarningsCalendarUseCaseImpl newInstance(
      EarningsCalendarRepository repository, NetworkStateHandler handler) {
    return new EarningsCalendarUseCaseImpl(repository, handler);
   }

  @Override
   public EarningsCalendarUseCaseImpl get() {
    // Java evaluates arguments left to right, so the repository is resolved before the handler.
    // Both are fetched again on every call, so whether instances are shared depends on what each
    // provider returns.
    return newInstance(repositoryProvider.get(), handlerProvider.get());
  }
}
