/*
 * Creates LinkShortAnalyticsImpl for the Dagger graph. The constructor stores providers for
 * AnalyticsManager and LinkShortRepository; each get() resolves both and passes them to
 * newInstance. newInstance calls the constructor, so code holding both dependencies can build an
 * instance without providers.
 */
package org.pelnenex.android.activity.linkshort.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;
import org.pelnenex.android.activity.linkshort.repository.LinkShortRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkShortAnalyticsImpl_Factory implements Factory<LinkShortAnalyticsImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LinkShortRepository> repositoryProvider;

  public LinkShortAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LinkShortRepository> repositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinkShortAnalyticsImpl get() {
    // The providers are resolved on every call, analytics manager before repository, matching the
    // constructor's parameter order.
    return newInstance(analyticsManagerProvider.get(), repositoryProvider.get());
  }

  public static LinkShortAnalyticsImpl newInstance(AnalyticsManager analyticsManager,
      LinkShortRepository repository) {
    return new LinkShortAnalyticsImpl(analyticsManager, repository);
  }
}
