/*
 * Supplies an AccountInterfaceV2ApiService to Dagger by delegating to AccountsNetworkModule.
 * create stores the module and a Retrofit.Builder provider, and each get call pulls a builder and
 * passes both to the static helper.
 */
package org.pelnenex.android.activity.account.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.service.AccountInterfaceV2ApiService;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AccountsNetworkModule_ProvideAccountsApiServiceFactory implements Factory<AccountInterfaceV2ApiService> {
  private AccountsNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private AccountsNetworkModule_ProvideAccountsApiServiceFactory(AccountsNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static AccountsNetworkModule_ProvideAccountsApiServiceFactory create(
      AccountsNetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AccountsNetworkModule_ProvideAccountsApiServiceFactory(module, retrofitBuilderProvider);
  }

  @Override
  public AccountInterfaceV2ApiService get() {
    // The builder is fetched at call time rather than at construction, so the provider decides
    // whether each call sees a new or a shared builder.
    return provideAccountsApiService(module, retrofitBuilderProvider.get());
  }

  public static AccountInterfaceV2ApiService provideAccountsApiService(
      AccountsNetworkModule instance, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsApiService(retrofitBuilder));
  }
}
