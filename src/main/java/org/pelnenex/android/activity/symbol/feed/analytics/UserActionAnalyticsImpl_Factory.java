/*
 * Creates UserActionAnalyticsImpl objects for a Dagger component from one AnalyticsManager
 * provider, stored by the constructor or by create. Each get call reads the provider and hands the
 * value to newInstance, so each get returns a new object.
 */
package org.pelnenex.android.activity.symbol.feed.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserActionAnalyticsImpl_Factory implements Factory<UserActionAnalyticsImpl> {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  public UserActionAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static UserActionAnalyticsImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Static equivalent of the constructor, with the same single provider argument.
    return new UserActionAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  @Override
  public UserActionAnalyticsImpl get() {
    // Queries the provider again on every call; nothing is memoised here.
    return newInstance(analyticsManagerProvider.get());
  }

  public static UserActionAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new UserActionAnalyticsImpl(analyticsManager);
  }
}
