/*
 * Builds a TopicRepositoryImpl for Dagger. get() takes a TopicService from serviceProvider and
 * passes it to newInstance, which calls the constructor directly; callers that already hold a
 * service can also call newInstance themselves.
 */
package org.pelnenex.android.activity.topic.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.topic.service.TopicService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicRepositoryImpl_Factory implements Factory<TopicRepositoryImpl> {
  private Provider<TopicService> serviceProvider;

  @Override
  public TopicRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static TopicRepositoryImpl newInstance(TopicService service) {
    return new TopicRepositoryImpl(service);
  }
}
