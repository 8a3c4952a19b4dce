/*
 * Dagger factory that assembles a DiscussableUseCaseImpl from three dependencies: a poll use case,
 * an AI summary use case and a discussable repository. get() resolves each provider at call time
 * and forwards the results to newInstance, which can also be called directly with hand-built
 * arguments.
 */
package org.pelnenex.android.activity.poll.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningssummary.usecase.AISummaryUseCase;
import org.pelnenex.android.activity.poll.repository.DiscussableRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscussableUseCaseImpl_Factory implements Factory<DiscussableUseCaseImpl> {
  private Provider<PollUseCase> pollUseCaseProvider;

  private Provider<AISummaryUseCase> aiSummaryUseCaseProvider;

  private Provider<DiscussableRepository> repositoryProvider;

  @Override
  public DiscussableUseCaseImpl get() {
    // The argument order must match the constructor: poll use case, then AI summary use case, then
    // repository.
    return newInstance(pollUseCaseProvider.get(), aiSummaryUseCaseProvider.get(), repositoryProvider.get());
  }

  public static DiscussableUseCaseImpl newInstance(PollUseCase pollUseCase,
      AISummaryUseCase aiSummaryUseCase, DiscussableRepository repository) {
    return new DiscussableUseCaseImpl(pollUseCase, aiSummaryUseCase, repository);
  }
}
