/*
 * Creates ImageTextUseCaseImpl objects from a SearchUseCase provider and a
 * DisplaySettingsRepository provider. Because the constructor is private, outside code obtains the
 * factory only through create. get asks both providers for values on each call and passes them to
 * newInstance, which calls the ImageTextUseCaseImpl constructor.
 */
package org.pelnenex.android.activity.compose.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.search.usecase.SearchUseCase;
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageTextUseCaseImpl_Factory implements Factory<ImageTextUseCaseImpl> {
  private Provider<SearchUseCase> searchUseCaseProvider;

  private Provider<DisplaySettingsRepository> displaySettingsRepositoryProvider;

  private ImageTextUseCaseImpl_Factory(Provider<SearchUseCase> searchUseCaseProvider,
      Provider<DisplaySettingsRepository> displaySettingsRepositoryProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.displaySettingsRepositoryProvider = displaySettingsRepositoryProvider;
  }

  public static ImageTextUseCaseImpl_Factory create(Provider<SearchUseCase> searchUseCaseProvider,
      Provider<DisplaySettingsRepository> displaySettingsRepositoryProvider) {
    return new ImageTextUseCaseImpl_Factory(searchUseCaseProvider, displaySettingsRepositoryProvider);
  }

  @Override
  public ImageTextUseCaseImpl get() {
    // The search use case is fetched before the display settings repository, matching
    // newInstance's parameter order.
    return newInstance(searchUseCaseProvider.get(), displaySettingsRepositoryProvider.get());
  }

  public static ImageTextUseCaseImpl newInstance(SearchUseCase searchUseCase,
      DisplaySettingsRepository displaySettingsRepository) {
    return new ImageTextUseCaseImpl(searchUseCase, displaySettingsRepository);
  }
}
