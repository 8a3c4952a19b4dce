/*
 * Creates VideoUseCaseImpl objects, each from a VideoRepository obtained through the stored
 * provider. Callers obtain the factory through create(), not through a constructor.
 */
package org.pelnenex.android.activity.video.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.video.repository.VideoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoUseCaseImpl_Factory implements Factory<VideoUseCaseImpl> {
  private Provider<VideoRepository> repositoryProvider;

  private VideoUseCaseImpl_Factory(Provider<VideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static VideoUseCaseImpl_Factory create(Provider<VideoRepository> repositoryProvider) {
    return new VideoUseCaseImpl_Factory(repositoryProvider);
  }

  @Override
  public VideoUseCaseImpl get() {
    // The repository is fetched anew on each call. How many instances exist therefore follows the
    // repository binding's scope.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction for callers that already hold a repository, without going through any
   * provider.
   */
  public static VideoUseCaseImpl newInstance(VideoRepository repository) {
    return new VideoUseCaseImpl(repository);
  }
}
