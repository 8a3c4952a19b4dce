/*
 * Supplies FeatureMetaDataDao instances for injection: get resolves the database from its provider
 * and hands it to the static provide method, which asks the STRoomModule singleton for the DAO.
 */
package org.pelnenex.android.activity.common.persistence.room.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.ISTDatabase;
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class STRoomModule_ProvideFeatureMetaDataDaoFactory implements Factory<FeatureMetaDataDao> {
  private Provider<ISTDatabase> provider;

  @Override
  public FeatureMetaDataDao get() {
    return provideFeatureMetaDataDao(provider.get());
  }

  public static FeatureMetaDataDao provideFeatureMetaDataDao(ISTDatabase st) {
    // A null DAO from the module fails here at once, so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(STRoomModule.INSTANCE.provideFeatureMetaDataDao(st));
  }
}
