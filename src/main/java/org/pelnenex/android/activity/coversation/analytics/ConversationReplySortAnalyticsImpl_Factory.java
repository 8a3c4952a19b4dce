/*
 * Builds ConversationReplySortAnalyticsImpl objects for Dagger from a single AnalyticsManager
 * provider. On each get() call the factory asks that provider for a value and passes it to
 * newInstance, which calls the constructor. The create method wraps a provider in a new factory.
 */
package org.pelnenex.android.activity.coversation.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationReplySortAnalyticsImpl_Factory implements Factory<ConversationReplySortAnalyticsImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConversationReplySortAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ConversationReplySortAnalyticsImpl get() {
    // The provider is asked again on every call, so whether instances are shared depends on how
    // AnalyticsManager is bound.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ConversationReplySortAnalyticsImpl_Factory create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConversationReplySortAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static ConversationReplySortAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new ConversationReplySortAnalyticsImpl(analyticsManager);
  }
}
