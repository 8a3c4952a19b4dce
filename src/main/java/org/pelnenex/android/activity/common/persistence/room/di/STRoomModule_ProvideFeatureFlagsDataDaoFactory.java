/*
 * Supplies FeatureFlagsDataDao instances for injection: get pulls the database from the held
 * provider and passes it to the static provide method, which asks the STRoomModule singleton for
 * the DAO.
 */
package org.pelnenex.android.activity.common.persistence.room.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.ISTDatabase;
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class STRoomModule_ProvideFeatureFlagsDataDaoFactory implements Factory<FeatureFlagsDataDao> {
  private Provider<ISTDatabase> provider;

  @Override
  public FeatureFlagsDataDao get() {
    return provideFeatureFlagsDataDao(provider.get());
  }

  public static FeatureFlagsDataDao provideFeatureFlagsDataDao(ISTDatabase st) {
    // The not-null check turns a null return from the module into an immediate failure at
    // injection time instead of a later crash.
    return Preconditions.checkNotNullFromProvides(STRoomModule.INSTANCE.provideFeatureFlagsDataDao(st));
  }
}
