/*
 * Dagger factory for DiscussableUseCaseV2Impl, which takes the same three inputs as
 * DiscussableUseCaseImpl plus a display settings repository. Providers are handed in once, through
 * create or the constructor, and kept for the factory's life. Each get() then resolves all four
 * and builds a new instance through newInstance.
 */
package org.pelnenex.android.activity.poll.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningssummary.usecase.AISummaryUseCase;
import org.pelnenex.android.activity.poll.repository.DiscussableRepository;
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscussableUseCaseV2Impl_Factory implements Factory<DiscussableUseCaseV2Impl> {
  private Provider<PollUseCase> pollUseCaseProvider;

  private Provider<AISummaryUseCase> aiSummaryUseCaseProvider;

  private Provider<DiscussableRepository> repositoryProvider;

  private Provider<DisplaySettingsRepository> displaySettingsRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public DiscussableUseCaseV2Impl_Factory(Provider<PollUseCase> pollUseCaseProvider,
      Provider<AISummaryUseCase> aiSummaryUseCaseProvider,
      Provider<DiscussableRepository> repositoryProvider,
      Provider<DisplaySettingsRepository> displaySettingsRepositoryProvider) {
    this.pollUseCaseProvider = pollUseCaseProvider;
    this.aiSummaryUseCaseProvider = aiSummaryUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.displaySettingsRepositoryProvider = displaySettingsRepositoryProvider;
  }

  /**
   * Static entry point for generated component code; it does the same as calling the constructor.
   */
  public static DiscussableUseCaseV2Impl_Factory create(Provider<PollUseCase> pollUseCaseProvider,
      Provider<AISummaryUseCase> aiSummaryUseCaseProvider,
      Provider<DiscussableRepository> repositoryProvider,
      Provider<DisplaySettingsRepository> displaySettingsRepositoryProvider) {
    return new DiscussableUseCaseV2Impl_Factory(pollUseCaseProvider, aiSummaryUseCaseProvider, repositoryProvider, displaySettingsRepositoryProvider);
  }

  @Override
  public DiscussableUseCaseV2Impl get() {
    // Every call resolves each provider again. A scoped provider hands back a shared object, while
    // an unscoped one builds a fresh object for each use case.
    return newInstance(pollUseCaseProvider.get(), aiSummaryUseCaseProvider.get(), repositoryProvider.get(), displaySettingsRepositoryProvider.get());
  }

  /**
   * Lets tests or manual wiring build the use case from ready objects without any providers.
   */
  public static DiscussableUseCaseV2Impl newInstance(PollUseCase pollUseCase,
      AISummaryUseCase aiSummaryUseCase, DiscussableRepository repository,
      DisplaySettingsRepository displaySettingsRepository) {
    return new DiscussableUseCaseV2Impl(pollUseCase, aiSummaryUseCase, repository, displaySettingsRepository);
  }
}
