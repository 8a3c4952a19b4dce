/*
 * Supplies CryptotwitsUseCaseImpl objects: get() takes a repository from its provider and passes
 * it through newInstance to the constructor, building a new object on each call.
 */
package org.pelnenex.android.activity.cryptotwits.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.cryptotwits.repository.CryptotwitsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptotwitsUseCaseImpl_Factory implements Factory<CryptotwitsUseCaseImpl> {
  private Provider<CryptotwitsRepository> repositoryProvider;

  @Override
  public CryptotwitsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for callers that already hold a repository and have no provider.
   */
  public static CryptotwitsUseCaseImpl newInstance(CryptotwitsRepository repository) {
    return new CryptotwitsUseCaseImpl(repository);
  }
}
