/*
 * Dagger-generated injector that fills the adSdkManager field of a WatchlistTrendingFragment. It
 * holds a Provider of AdSDKManager; injectMembers calls get() on the provider at each injection
 * and passes the result to the static injectAdSDKManager, which writes the field directly.
 */
package org.pelnenex.android.activity.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import org.pelnenex.android.activity.util.AdSDKManager;

@QualifierMetadata
@DaggerGenerated
public final class WatchlistTrendingFragment_MembersInjector implements MembersInjector<WatchlistTrendingFragment> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<AdSDKManager> adSDKManagerProvider;

  public WatchlistTrendingFragment_MembersInjector(Provider<AdSDKManager> adSDKManagerProvider) {
    this.adSDKManagerProvider = adSDKManagerProvider;
  }

  /**
   * Static factory that builds the injector around the given provider.
   */
  public static MembersInjector<WatchlistTrendingFragment> create(Provider<AdSDKManager> adSDKManagerProvider) {
    return new WatchlistTrendingFragment_MembersInjector(adSDKManagerProvider);
  }

  @Override
  public void injectMembers(WatchlistTrendingFragment instance) {
    injectAdSDKManager(instance, adSDKManagerProvider.get());
  }
  public static void injectAdSDKManager(WatchlistTrendingFragment instance,
      AdSDKManager adSDKManager) {
    // Direct field assignment, so adSdkManager must be accessible from this package.
    instance.adSdkManager = adSDKManager;
  }
}
