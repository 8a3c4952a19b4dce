/*
 * Builds DirectMessageMapperImpl objects, which need no dependencies, so get() only calls
 * newInstance() and each call returns a new mapper.
 */
package org.pelnenex.android.activity.directmessage.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectMessageMapperImpl_Factory implements Factory<DirectMessageMapperImpl> {
  @Override
  public DirectMessageMapperImpl get() {
    return newInstance();
  }

  public static DirectMessageMapperImpl newInstance() {
    return new DirectMessageMapperImpl();
  }

  /**
   * Keeps one shared factory, created when the holder class is first initialized; this works
   * because the factory has no state.
   */
  private static final class InstanceHolder {
    static final DirectMessageMapperImpl_Factory INSTANCE = new DirectMessageMapperImpl_Factory();
  }
}
