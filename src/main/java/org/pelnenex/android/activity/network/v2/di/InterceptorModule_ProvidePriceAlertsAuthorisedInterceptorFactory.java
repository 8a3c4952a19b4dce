/*
 * Dagger factory for a PriceAlertsAuthorisedInterceptor, which the InterceptorModule builds from a
 * SharedPreferenceHelper.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.network.v2.interceptors.PriceAlertsAuthorisedInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvidePriceAlertsAuthorisedInterceptorFactory implements Factory<PriceAlertsAuthorisedInterceptor> {
  private InterceptorModule module;

  private Provider<SharedPreferenceHelper> helperProvider;

  @Override
  public PriceAlertsAuthorisedInterceptor get() {
    // The helper is taken from its provider on each get and then handed to the static method.
    return providePriceAlertsAuthorisedInterceptor(module, helperProvider.get());
  }

  /**
   * Static route for callers that already hold a module and a helper. Like the other provides
   * methods, the result is null-checked and a null throws NullPointerException.
   */
  public static PriceAlertsAuthorisedInterceptor providePriceAlertsAuthorisedInterceptor(InterceptorModule module,
      SharedPreferenceHelper helper) {
    return Preconditions.checkNotNullFromProvides(module.providePriceAlertsAuthorisedInterceptor(helper));
  }
}
