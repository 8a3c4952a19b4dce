/*
 * Supplies LiveVideoStreamViewModel instances. get reads the stored use-case provider and passes
 * its value to newInstance, which calls the view model constructor.
 */
package org.pelnenex.android.activity.explore.livevideostream.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.livevideostream.usecase.LiveVideoStreamUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveVideoStreamViewModel_Factory implements Factory<LiveVideoStreamViewModel> {
  private Provider<LiveVideoStreamUseCase> useCaseProvider;

  @Override
  public LiveVideoStreamViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  /**
   * Builds a separate view model on each call around the given use case.
   */
  public static LiveVideoStreamViewModel newInstance(LiveVideoStreamUseCase useCase) {
    return new LiveVideoStreamViewModel(useCase);
  }
}
