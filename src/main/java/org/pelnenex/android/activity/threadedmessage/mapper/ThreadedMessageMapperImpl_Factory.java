/*
 * Dagger factory for ThreadedMessageMapperImpl, which takes no dependencies; get() hands off to
 * newInstance(), so every call builds a new mapper with its no-argument constructor.
 */
package org.pelnenex.android.activity.threadedmessage.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadedMessageMapperImpl_Factory implements Factory<ThreadedMessageMapperImpl> {
  @Override
  public ThreadedMessageMapperImpl get() {
    return newInstance();
  }

  public static ThreadedMessageMapperImpl newInstance() {
    return new ThreadedMessageMapperImpl();
  }

  /**
   * Holds one shared factory, which the JVM creates only when this nested class is first accessed.
   */
  private static final class InstanceHolder {
    static final ThreadedMessageMapperImpl_Factory INSTANCE = new ThreadedMessageMapperImpl_Factory();
  }
}
