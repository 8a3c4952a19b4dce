/*
 * Builds RankingPagingRepoImpl instances for injection. The constructor captures a RankingUseCase
 * provider, and each get takes one use case from it and passes it to newInstance, which calls the
 * repository constructor.
 */
package org.pelnenex.android.activity.ranking.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ranking.usecase.RankingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingPagingRepoImpl_Factory implements Factory<RankingPagingRepoImpl> {
  private Provider<RankingUseCase> useCaseProvider;

  public RankingPagingRepoImpl_Factory(Provider<RankingUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RankingPagingRepoImpl get() {
    // A new repository object is built on every call.
    return newInstance(useCaseProvider.get());
  }

  public static RankingPagingRepoImpl newInstance(RankingUseCase useCase) {
    return new RankingPagingRepoImpl(useCase);
  }
}
