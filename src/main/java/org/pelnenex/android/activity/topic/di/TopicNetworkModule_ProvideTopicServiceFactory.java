/*
 * Supplies a TopicService to Dagger. Each get() takes a Retrofit.Builder from builderProvider and
 * passes it to TopicNetworkModule.provideTopicService through the static helper.
 */
package org.pelnenex.android.activity.topic.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.topic.service.TopicService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicNetworkModule_ProvideTopicServiceFactory implements Factory<TopicService> {
  private TopicNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public TopicService get() {
    return provideTopicService(module, builderProvider.get());
  }

  public static TopicService provideTopicService(TopicNetworkModule instance,
      Retrofit.Builder builder) {
    // If the module method returns null, the call fails here with an exception instead of handing
    // null to injected classes.
    return Preconditions.checkNotNullFromProvides(instance.provideTopicService(builder));
  }
}
