/*
 * Creates TaggedUsersSeparationUseCaseImpl for the graph. get draws a
 * TaggedUsersSeparationRepository from the stored provider on every call and passes it to
 * newInstance, which calls the use case's constructor.
 */
package org.pelnenex.android.activity.taggedusers.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.taggedusers.repository.TaggedUsersSeparationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaggedUsersSeparationUseCaseImpl_Factory implements Factory<TaggedUsersSeparationUseCaseImpl> {
  private final Provider<TaggedUsersSeparationRepository> repositoryProvider;

  public TaggedUsersSeparationUseCaseImpl_Factory(
      Provider<TaggedUsersSeparationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaggedUsersSeparationUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for callers that already have the repository; each call returns a new use case.
   */
  public static TaggedUsersSeparationUseCaseImpl newInstance(
      TaggedUsersSeparationRepository repository) {
    return new TaggedUsersSeparationUseCaseImpl(repository);
  }
}
