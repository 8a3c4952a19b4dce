/*
 * Supplies UserV2Dao instances: get resolves the database from its provider and passes it to the
 * static provide method, which asks the STRoomModule singleton for the DAO.
 */
package org.pelnenex.android.activity.common.persistence.room.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.ISTDatabase;
import org.pelnenex.android.activity.common.persistence.room.dao.UserV2Dao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class STRoomModule_ProvideUserV2DaoFactory implements Factory<UserV2Dao> {
  private Provider<ISTDatabase> provider;

  @Override
  public UserV2Dao get() {
    return provideUserV2Dao(provider.get());
  }

  public static UserV2Dao provideUserV2Dao(ISTDatabase st) {
    // A null DAO from the module fails here immediately instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(STRoomModule.INSTANCE.provideUserV2Dao(st));
  }
}
