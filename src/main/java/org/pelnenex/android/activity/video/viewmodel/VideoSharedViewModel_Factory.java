/*
 * Creates VideoSharedViewModel from three providers: the use case, analytics and the
 * SavedStateHandle. create() or the constructor stores the providers. get() then resolves all
 * three and passes them to newInstance in that order, which matches the ViewModel's constructor.
 * Nothing is cached, so every get() builds a new ViewModel.
 */
package org.pelnenex.android.activity.video.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.video.analytics.VideoAnalytics;
import org.pelnenex.android.activity.video.usecase.VideoUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoSharedViewModel_Factory implements Factory<VideoSharedViewModel> {
  private Provider<VideoUseCase> useCaseProvider;

  private Provider<VideoAnalytics> analyticsProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  public VideoSharedViewModel_Factory(Provider<VideoUseCase> useCaseProvider,
      Provider<VideoAnalytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  public static VideoSharedViewModel_Factory create(Provider<VideoUseCase> useCaseProvider,
      Provider<VideoAnalytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VideoSharedViewModel_Factory(useCaseProvider, analyticsProvider,
        savedStateHandleProvider);
  }

  @Override
  public VideoSharedViewModel get() {
    // The three providers are queried left to right on every call. A SavedStateHandle provider
    // from the ViewModel component supplies the handle for the ViewModel being created.
    return newInstance(useCaseProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Argument order must follow VideoSharedViewModel's constructor. Swapping the two
   * provider-backed parameters would not compile, because their types differ.
   */
  public static VideoSharedViewModel newInstance(VideoUseCase useCase, VideoAnalytics analytics,
      SavedStateHandle savedStateHandle) {
    return new VideoSharedViewModel(useCase, analytics, savedStateHandle);
  }
}
