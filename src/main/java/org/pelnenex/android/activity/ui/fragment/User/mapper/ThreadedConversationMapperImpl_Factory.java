/*
 * Dagger factory for ThreadedConversationMapperImpl, which takes no dependencies. Each get() goes
 * through newInstance and constructs a fresh mapper, so no instance is cached here.
 */
package org.pelnenex.android.activity.ui.fragment.User.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadedConversationMapperImpl_Factory implements Factory<ThreadedConversationMapperImpl> {
  @Override
  public ThreadedConversationMapperImpl get() {
    return newInstance();
  }

  public static ThreadedConversationMapperImpl newInstance() {
    return new ThreadedConversationMapperImpl();
  }

  private static final class InstanceHolder {
    static final ThreadedConversationMapperImpl_Factory INSTANCE = new ThreadedConversationMapperImpl_Factory();
  }
}
