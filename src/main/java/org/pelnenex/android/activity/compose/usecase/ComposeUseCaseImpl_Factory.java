/*
 * Produces ComposeUseCaseImpl objects from six providers: network state handler, compose
 * repository, display settings repository, entitlements manager, media utility and general utils.
 * create uses the implicit no-argument constructor and then assigns each provider field before
 * returning the factory. get reads every provider in declaration order and forwards the values to
 * newInstance. newInstance calls the ComposeUseCaseImpl constructor with the same order.
 */
package org.pelnenex.android.activity.compose.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.MediaUtility;
import org.pelnenex.android.activity.compose.repository.ComposeRepository;
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeUseCaseImpl_Factory implements Factory<ComposeUseCaseImpl> {
  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<ComposeRepository> composeRepositoryProvider;

  private Provider<DisplaySettingsRepository> displaySettingsRepositoryProvider;

  private Provider<EntitlementsManager> entitlementsManagerProvider;

  private Provider<MediaUtility> mediaUtilityProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  public static ComposeUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<DisplaySettingsRepository> displaySettingsRepositoryProvider,
      Provider<EntitlementsManager> entitlementsManagerProvider,
      Provider<MediaUtility> mediaUtilityProvider, Provider<GeneralUtilsV2> generalUtilsProvider) {
    // The provider fields are set only here, so factories must come from create. One built with
    // the bare constructor holds null providers, and its get would throw.
    ComposeUseCaseImpl_Factory factory = new ComposeUseCaseImpl_Factory();
    factory.networkStateHandlerProvider = networkStateHandlerProvider;
    factory.composeRepositoryProvider = composeRepositoryProvider;
    factory.displaySettingsRepositoryProvider = displaySettingsRepositoryProvider;
    factory.entitlementsManagerProvider = entitlementsManagerProvider;
    factory.mediaUtilityProvider = mediaUtilityProvider;
    factory.generalUtilsProvider = generalUtilsProvider;
    return factory;
  }

  @Override
  public ComposeUseCaseImpl get() {
    // All six parameter types differ, so any argument placed out of order against newInstance
    // would fail to compile.
    return newInstance(networkStateHandlerProvider.get(), composeRepositoryProvider.get(), displaySettingsRepositoryProvider.get(), entitlementsManagerProvider.get(), mediaUtilityProvider.get(), generalUtilsProvider.get());
  }

  public static ComposeUseCaseImpl newInstance(NetworkStateHandler networkStateHandler,
      ComposeRepository composeRepository, DisplaySettingsRepository displaySettingsRepository,
      EntitlementsManager entitlementsManager, MediaUtility mediaUtility,
      GeneralUtilsV2 generalUtilsV2) {
    return new ComposeUseCaseImpl(networkStateHandler, composeRepository, displaySettingsRepository, entitlementsManager, mediaUtility, generalUtilsV2);
  }
}
