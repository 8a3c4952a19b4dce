/*
 * Builds AccountsRepositoryV2Impl instances for Dagger from an account API service provider and an
 * ISTDatabase provider. Each get call resolves both providers in that order and passes the results
 * to newInstance, which calls the constructor directly, so no instance is cached here.
 */
package org.pelnenex.android.activity.account.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.service.AccountInterfaceV2ApiService;
import org.pelnenex.android.activity.common.persistence.room.ISTDatabase;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AccountsRepositoryV2Impl_Factory implements Factory<AccountsRepositoryV2Impl> {
  private Provider<AccountInterfaceV2ApiService> apiServiceProvider;

  private Provider<ISTDatabase> databaseProvider;

  public AccountsRepositoryV2Impl_Factory(Provider<AccountInterfaceV2ApiService> apiServiceProvider,
      Provider<ISTDatabase> databaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountsRepositoryV2Impl get() {
    return newInstance(apiServiceProvider.get(), databaseProvider.get());
  }

  /**
   * Static so a caller that already holds both dependencies can build a repository without going
   * through the providers.
   */
  public static AccountsRepositoryV2Impl newInstance(AccountInterfaceV2ApiService apiService,
      ISTDatabase database) {
    return new AccountsRepositoryV2Impl(apiService, database);
  }
}
