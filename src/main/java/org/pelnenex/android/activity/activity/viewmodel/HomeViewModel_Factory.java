/*
 * Assembles a HomeViewModel from six use case providers: user verification, network state
 * handling, sign-out, creative debugging, watch list and watchlist view. The constructor and
 * create() only store the providers, and no dependency is resolved until get(). get() pulls one
 * value from each provider and passes them by position to newInstance, the single place that calls
 * the view model constructor.
 */
package org.pelnenex.android.activity.activity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.usecase.VerifyUserUseCase;
import org.pelnenex.android.activity.activity.usecase.CreativeDebuggerUseCase;
import org.pelnenex.android.activity.activity.usecase.SignOutUseCase;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchListUseCase;
import org.pelnenex.android.activity.home.customviews.watchlist.usecase.WatchlistViewUseCase;
import org.pelnenex.android.activity.network.v2.usecase.NetworkStateHandlerUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each provider field pairs with one HomeViewModel constructor parameter. Adding a dependency
   * means a new field, a new parameter in the constructor and in create(), and a new argument in
   * get() and newInstance.
   */
  private Provider<VerifyUserUseCase> vuucProvider;

  private Provider<NetworkStateHandlerUseCase> nshucProvider;

  private Provider<SignOutUseCase> souccProvider;

  private Provider<CreativeDebuggerUseCase> cducProvider;

  private Provider<WatchListUseCase> wlucProvider;

  private Provider<WatchlistViewUseCase> wlvucProvider;

  public HomeViewModel_Factory(Provider<VerifyUserUseCase> vuucProvider,
      Provider<NetworkStateHandlerUseCase> nshucProvider, Provider<SignOutUseCase> souccProvider,
      Provider<CreativeDebuggerUseCase> cducProvider, Provider<WatchListUseCase> wlucProvider,
      Provider<WatchlistViewUseCase> wlvucProvider) {
    this.vuucProvider = vuucProvider;
    this.nshucProvider = nshucProvider;
    this.souccProvider = souccProvider;
    this.cducProvider = cducProvider;
    this.wlucProvider = wlucProvider;
    this.wlvucProvider = wlvucProvider;
  }

  public static HomeViewModel_Factory create(Provider<VerifyUserUseCase> vuucProvider,
      Provider<NetworkStateHandlerUseCase> nshucProvider, Provider<SignOutUseCase> souccProvider,
      Provider<CreativeDebuggerUseCase> cducProvider, Provider<WatchListUseCase> wlucProvider,
      Provider<WatchlistViewUseCase> wlvucProvider) {
    return new HomeViewModel_Factory(vuucProvider, nshucProvider, souccProvider, cducProvider, wlucProvider, wlvucProvider);
  }

  @Override
  public HomeViewModel get() {
    // The providers are read left to right in constructor order, with one get() each, so every
    // call yields a fresh HomeViewModel. Whether the use cases themselves are shared depends on
    // how their providers are scoped.
    return newInstance(vuucProvider.get(), nshucProvider.get(), souccProvider.get(), cducProvider.get(), wlucProvider.get(), wlvucProvider.get());
  }

  /**
   * Parameter order must match the HomeViewModel constructor; all six types differ, so a swapped
   * pair fails to compile rather than misbinding.
   */
  public static HomeViewModel newInstance(VerifyUserUseCase vuuc,
      NetworkStateHandlerUseCase nshuc, SignOutUseCase souc,
      CreativeDebuggerUseCase cduc, WatchListUseCase wluc, WatchlistViewUseCase wlvuc) {
    return new HomeViewModel(vuuc, nshuc, souc, cduc, wluc, wlvuc);
  }
}
