/*
 * Creates CryptoInfoViewModel instances: each get() reads a CryptoInfoUseCase from useCaseProvider
 * and passes it to the constructor through newInstance.
 */
package org.pelnenex.android.activity.symbol.crypto.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.crypto.usecase.CryptoInfoUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoInfoViewModel_Factory implements Factory<CryptoInfoViewModel> {
  private Provider<CryptoInfoUseCase> useCaseProvider;

  @Override
  public CryptoInfoViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  /**
   * Lets callers supply the use case directly, without going through the provider.
   */
  public static CryptoInfoViewModel newInstance(CryptoInfoUseCase useCase) {
    return new CryptoInfoViewModel(useCase);
  }
}
