/*
 * Dagger factory that builds SecureLogFileManagerImpl from an Android Context. The constructor or
 * create() stores the context provider. get() fetches a context and passes it to newInstance(),
 * which calls the manager's constructor, so every call returns a new manager because no scope is
 * recorded.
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
public final class SecureLogFileManagerImpl_Factory implements Factory<SecureLogFileManagerImpl> {
  private Provider<Context> contextProvider;

  public SecureLogFileManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureLogFileManagerImpl get() {
    // The context is requested only when a manager is built, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static SecureLogFileManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new SecureLogFileManagerImpl_Factory(contextProvider);
  }

  public static SecureLogFileManagerImpl newInstance(Context context) {
    // Builds the manager directly from a context, without going through a provider.
    return new SecureLogFileManagerImpl(context);
  }
}
