/*
 * Dagger factory that builds LogFileManagerImpl from an Android Context. The constructor or
 * create() stores the context provider. get() takes a context from it and calls newInstance(), so
 * every call returns a new manager because no scope is recorded.
 */
package org.pelnenex.android.activity.timber;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogFileManagerImpl_Factory implements Factory<LogFileManagerImpl> {
  private Provider<Context> contextProvider;

  public LogFileManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogFileManagerImpl get() {
    // The context is fetched at call time, so the manager receives whichever Context the component
    // binds at that point.
    return newInstance(contextProvider.get());
  }

  public static LogFileManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new LogFileManagerImpl_Factory(contextProvider);
  }

  public static LogFileManagerImpl newInstance(Context context) {
    return new LogFileManagerImpl(context);
  }
}
