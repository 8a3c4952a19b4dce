/*
 * Builds StreamMessageMapper from a UserProfileMapper through
 * AppModule.provideStreamMessageMapper, resolving the mapper on each get().
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.StreamMessageMapper;
import org.pelnenex.android.activity.common.UserProfileMapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideStreamMessageMapperFactory implements Factory<StreamMessageMapper> {
  private AppModule module;

  /**
   * Must yield a UserProfileMapper, the type that AppModule_ProvideUserProfileMapperFactory
   * produces, because get() casts to it.
   */
  private Provider mapperProvider;

  public static StreamMessageMapper provideStreamMessageMapper(AppModule instance,
      UserProfileMapper mapper) {
    // Throws NullPointerException if the module returns a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamMessageMapper(mapper));
  }

  @Override
  public StreamMessageMapper get() {
    return provideStreamMessageMapper(module, (UserProfileMapper) mapperProvider.get());
  }
}
