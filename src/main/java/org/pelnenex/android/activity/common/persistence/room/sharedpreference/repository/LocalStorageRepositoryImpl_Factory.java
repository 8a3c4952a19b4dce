/*
 * Builds a LocalStorageRepositoryImpl from two dependencies, the SharedPreferenceHelper and the
 * ISTDatabase, each resolved from its own provider on every get call.
 */
package org.pelnenex.android.activity.common.persistence.room.sharedpreference.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.ISTDatabase;
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalStorageRepositoryImpl_Factory implements Factory<LocalStorageRepositoryImpl> {
  private Provider<SharedPreferenceHelper> helperProvider;

  private Provider<ISTDatabase> databaseProvider;

  @Override
  public LocalStorageRepositoryImpl get() {
    return newInstance(helperProvider.get(), databaseProvider.get());
  }

  /**
   * Argument order matches the constructor, helper first and database second, and no null check is
   * applied here, unlike the module provide methods.
   */
  public static LocalStorageRepositoryImpl newInstance(SharedPreferenceHelper helper,
      ISTDatabase st) {
    return new LocalStorageRepositoryImpl(helper, st);
  }
}
