/*
 * Creates ImageLoadingViewModel instances. The constructor stores an ImageTextUseCase provider.
 * Each get call asks that provider for a value and passes it to newInstance, which calls the view
 * model constructor.
 */
package org.pelnenex.android.activity.compose.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.compose.usecase.ImageTextUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageLoadingViewModel_Factory implements Factory<ImageLoadingViewModel> {
  private Provider<ImageTextUseCase> imageTextUseCaseProvider;

  public ImageLoadingViewModel_Factory(Provider<ImageTextUseCase> imageTextUseCaseProvider) {
    this.imageTextUseCaseProvider = imageTextUseCaseProvider;
  }

  @Override
  public ImageLoadingViewModel get() {
    return newInstance(imageTextUseCaseProvider.get());
  }

  /**
   * Static, so a view model can be built from an ImageTextUseCase already at hand without going
   * through a provider.
   */
  public static ImageLoadingViewModel newInstance(ImageTextUseCase imageTextUseCase) {
    return new ImageLoadingViewModel(imageTextUseCase);
  }
}
