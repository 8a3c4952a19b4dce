/*
 * Supplies PriceAlertsAuthorisedInterceptor instances: get() pulls a SharedPreferenceHelper from
 * the held provider and hands it to newInstance, which calls the interceptor's constructor.
 */
package org.pelnenex.android.activity.network.v2.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceAlertsAuthorisedInterceptor_Factory implements Factory<PriceAlertsAuthorisedInterceptor> {
  private Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public PriceAlertsAuthorisedInterceptor_Factory(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public PriceAlertsAuthorisedInterceptor get() {
    // Each call asks the provider again and constructs a new interceptor, so two get() calls never
    // return the same object from this factory.
    return newInstance(sharedPreferenceHelperProvider.get());
  }

  public static PriceAlertsAuthorisedInterceptor_Factory create(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new PriceAlertsAuthorisedInterceptor_Factory(sharedPreferenceHelperProvider);
  }

  /**
   * Static entry for callers that already hold a SharedPreferenceHelper and need no provider.
   */
  public static PriceAlertsAuthorisedInterceptor newInstance(
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new PriceAlertsAuthorisedInterceptor(sharedPreferenceHelper);
  }
}
