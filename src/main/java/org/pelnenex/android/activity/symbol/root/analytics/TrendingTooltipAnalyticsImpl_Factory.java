/*
 * Builds TrendingTooltipAnalyticsImpl for Dagger: get obtains an AnalyticsManager from
 * managerProvider on each call and passes it to newInstance, which invokes the constructor.
 * newInstance also serves callers that already hold a manager.
 */
package org.pelnenex.android.activity.symbol.root.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TrendingTooltipAnalyticsImpl_Factory implements Factory<TrendingTooltipAnalyticsImpl> {
  private Provider<AnalyticsManager> managerProvider;

  @Override
  public TrendingTooltipAnalyticsImpl get() {
    return newInstance(managerProvider.get());
  }

  public static TrendingTooltipAnalyticsImpl newInstance(AnalyticsManager manager) {
    return new TrendingTooltipAnalyticsImpl(manager);
  }
}
