/*
 * Produces TopicViewModel instances from a TopicUseCase. create wraps the provider in a factory,
 * and get() resolves the use case and hands it to newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.topic.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.topic.usecase.TopicUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicViewModel_Factory implements Factory<TopicViewModel> {
  private Provider<TopicUseCase> useCaseProvider;

  public TopicViewModel_Factory(Provider<TopicUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TopicViewModel get() {
    // Each get() call constructs a new TopicViewModel, because this factory keeps no instance
    // between calls.
    return newInstance(useCaseProvider.get());
  }

  public static TopicViewModel_Factory create(Provider<TopicUseCase> useCaseProvider) {
    return new TopicViewModel_Factory(useCaseProvider);
  }

  public static TopicViewModel newInstance(TopicUseCase useCase) {
    return new TopicViewModel(useCase);
  }
}
