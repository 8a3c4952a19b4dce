/*
 * Creates CreateAlertUseCaseImpl for Dagger from a NetworkStateHandler and a
 * CreateAlertRepository. get resolves both from their providers, in that order, and newInstance
 * passes them positionally to the constructor, so the argument order here must match the
 * constructor's parameter order.
 */
package org.pelnenex.android.activity.pricealert.createalert.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.pricealert.createalert.repository.CreateAlertRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAlertUseCaseImpl_Factory implements Factory<CreateAlertUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<CreateAlertRepository> createAlertRepositoryProvider;

  public CreateAlertUseCaseImpl_Factory(Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<CreateAlertRepository> createAlertRepositoryProvider) {
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.createAlertRepositoryProvider = createAlertRepositoryProvider;
  }

  public static CreateAlertUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<CreateAlertRepository> createAlertRepositoryProvider) {
    return new CreateAlertUseCaseImpl_Factory(networkStateHandlerProvider, createAlertRepositoryProvider);
  }

  @Override
  public CreateAlertUseCaseImpl get() {
    // Both providers are queried on every call, so a new use case is built each time; a provider
    // that throws stops construction before the constructor runs.
    return newInstance(networkStateHandlerProvider.get(), createAlertRepositoryProvider.get());
  }

  public static CreateAlertUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      CreateAlertRepository createAlertRepository) {
    return new CreateAlertUseCaseImpl(networkStateHandler, createAlertRepository);
  }
}
