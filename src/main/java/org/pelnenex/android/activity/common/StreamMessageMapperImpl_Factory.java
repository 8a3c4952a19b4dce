/*
 * Supplies StreamMessageMapperImpl objects, each built around a UserProfileMapper taken from the
 * provider when get() is called. The mapper is requested by type, so whatever object the component
 * binds to UserProfileMapper is the one passed. newInstance skips the provider for callers that
 * already hold a mapper.
 */
package org.pelnenex.android.activity.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamMessageMapperImpl_Factory implements Factory<StreamMessageMapperImpl> {
  private final Provider<UserProfileMapper> userProfileMapperProvider;

  public StreamMessageMapperImpl_Factory(
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  @Override
  public StreamMessageMapperImpl get() {
    return newInstance(userProfileMapperProvider.get());
  }

  public static StreamMessageMapperImpl newInstance(UserProfileMapper userProfileMapper) {
    return new StreamMessageMapperImpl(userProfileMapper);
  }
}
