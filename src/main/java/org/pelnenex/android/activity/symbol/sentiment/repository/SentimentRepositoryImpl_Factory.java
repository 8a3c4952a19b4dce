/*
 * Creates SentimentRepositoryImpl from a single SentimentApiServiceV2 provider. Callers obtain the
 * factory through create, and each get() resolves the service and hands it to newInstance, which
 * calls the constructor. The service comes from the SentimentNetworkModule factory's binding
 * whenever the graph wires the two together.
 */
package org.pelnenex.android.activity.symbol.sentiment.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.sentiment.service.SentimentApiServiceV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SentimentRepositoryImpl_Factory implements Factory<SentimentRepositoryImpl> {
  /**
   * Resolved only inside get(), so the API service is not built until a repository is first
   * requested.
   */
  private Provider<SentimentApiServiceV2> sentimentApiServiceV2Provider;

  /**
   * Stores the provider without calling it; resolution is deferred to get().
   */
  public SentimentRepositoryImpl_Factory(
      Provider<SentimentApiServiceV2> sentimentApiServiceV2Provider) {
    this.sentimentApiServiceV2Provider = sentimentApiServiceV2Provider;
  }

  @Override
  public SentimentRepositoryImpl get() {
    return newInstance(sentimentApiServiceV2Provider.get());
  }

  /**
   * Static entry point used by the component; equivalent to calling the constructor directly.
   */
  public static SentimentRepositoryImpl_Factory create(
      Provider<SentimentApiServiceV2> sentimentApiServiceV2Provider) {
    return new SentimentRepositoryImpl_Factory(sentimentApiServiceV2Provider);
  }

  /**
   * Bypasses the provider for callers that already hold a SentimentApiServiceV2.
   */
  public static SentimentRepositoryImpl newInstance(
      SentimentApiServiceV2 sentimentApiServiceV2) {
    return new SentimentRepositoryImpl(sentimentApiServiceV2);
  }
}
