/*
 * Supplies a SecureLogFileManager to Dagger. get() takes a Context from contextProvider, which
 * carries the application context qualifier, and passes it with the LogWriterModule instance to
 * the static createLogFileManager, which calls the module's own method.
 */
package org.pelnenex.android.activity.timber.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.timber.SecureLogFileManager;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LogWriterModule_CreateLogFileManagerFactory implements Factory<SecureLogFileManager> {
  private LogWriterModule module;

  private Provider<Context> contextProvider;

  @Override
  public SecureLogFileManager get() {
    return createLogFileManager(module, contextProvider.get());
  }

  public static SecureLogFileManager createLogFileManager(LogWriterModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers of this
    // binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.createLogFileManager(context));
  }
}
