/*
 * Builds SubscriptionMarketingPageUseCaseImpl from an EntitlementsManager provider. get fetches
 * the manager and passes it to newInstance, which calls the constructor directly.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionMarketingPageUseCaseImpl_Factory implements Factory<SubscriptionMarketingPageUseCaseImpl> {
  private final Provider<EntitlementsManager> entitlementsManagerProvider;

  public SubscriptionMarketingPageUseCaseImpl_Factory(
      Provider<EntitlementsManager> entitlementsManagerProvider) {
    this.entitlementsManagerProvider = entitlementsManagerProvider;
  }

  @Override
  public SubscriptionMarketingPageUseCaseImpl get() {
    // Nothing is cached here, so each call yields a new use case, built around whatever instance
    // the provider returns.
    return newInstance(entitlementsManagerProvider.get());
  }

  public static SubscriptionMarketingPageUseCaseImpl newInstance(
      EntitlementsManager entitlementsManager) {
    return new SubscriptionMarketingPageUseCaseImpl(entitlementsManager);
  }
}
