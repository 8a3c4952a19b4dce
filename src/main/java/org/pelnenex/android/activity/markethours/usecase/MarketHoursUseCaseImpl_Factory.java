/*
 * Builds a MarketHoursUseCaseImpl from a MarketHoursRepository and a NetworkStateHandler, each
 * drawn from its own provider. get() resolves both and hands them to newInstance, which only calls
 * the constructor, so no instance is cached here.
 */
package org.pelnenex.android.activity.markethours.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.markethours.repository.MarketHoursRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketHoursUseCaseImpl_Factory implements Factory<MarketHoursUseCaseImpl> {
  private Provider<MarketHoursRepository> repositoryProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  @Override
  public MarketHoursUseCaseImpl get() {
    // The repository is resolved before the handler, and both are resolved again on every call.
    return newInstance(repositoryProvider.get(), handlerProvider.get());
  }

  public static MarketHoursUseCaseImpl newInstance(MarketHoursRepository repository,
      NetworkStateHandler handler) {
    return new MarketHoursUseCaseImpl(repository, handler);
  }
}
