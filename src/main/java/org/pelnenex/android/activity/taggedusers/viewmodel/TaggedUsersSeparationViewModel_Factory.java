/*
 * Creates TaggedUsersSeparationViewModel for the graph. get draws a TaggedUsersSeparationUseCase
 * from the stored provider each time and passes it to newInstance, which calls the view model's
 * constructor.
 */
package org.pelnenex.android.activity.taggedusers.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.taggedusers.usecase.TaggedUsersSeparationUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaggedUsersSeparationViewModel_Factory implements Factory<TaggedUsersSeparationViewModel> {
  private final Provider<TaggedUsersSeparationUseCase> useCaseProvider;

  public TaggedUsersSeparationViewModel_Factory(
      Provider<TaggedUsersSeparationUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TaggedUsersSeparationViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  /**
   * Static path for callers that already hold the use case; each call builds a new view model.
   */
  public static TaggedUsersSeparationViewModel newInstance(
      TaggedUsersSeparationUseCase useCase) {
    return new TaggedUsersSeparationViewModel(useCase);
  }
}
