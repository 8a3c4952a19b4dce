/*
 * Supplies the ISTDatabase for injection by handing the application Context from the held provider
 * to the STRoomModule singleton, rejecting a null result.
 */
package org.pelnenex.android.activity.common.persistence.room.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.ISTDatabase;

/**
 * Singleton scope means the component keeps one database rather than calling get for every
 * consumer, and the qualifier selects the application Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class STRoomModule_ProvideSTDatabaseFactory implements Factory<ISTDatabase> {
  private Provider<Context> provider;

  @Override
  public ISTDatabase get() {
    return provideSTDatabase(provider.get());
  }

  public static ISTDatabase provideSTDatabase(Context application) {
    return Preconditions.checkNotNullFromProvides(STRoomModule.INSTANCE.provideSTDatabase(application));
  }
}
