/*
 * Supplies RetainedChartSettingsDataDao instances for injection: get resolves the database from
 * the held provider and passes it to the static provide method, which delegates to the
 * STRoomModule singleton.
 */
package org.pelnenex.android.activity.common.persistence.room.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.ISTDatabase;
import org.pelnenex.android.activity.common.persistence.room.dao.RetainedChartSettingsDataDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class STRoomModule_ProvideRetainedChartSettingsDataDaoFactory implements Factory<RetainedChartSettingsDataDao> {
  private Provider<ISTDatabase> provider;

  @Override
  public RetainedChartSettingsDataDao get() {
    return provideRetainedChartSettingsDataDao(provider.get());
  }

  public static RetainedChartSettingsDataDao provideRetainedChartSettingsDataDao(ISTDatabase st) {
    // Wrapping the module result in the not-null check makes a null DAO fail at injection time
    // rather than at the first query.
    return Preconditions.checkNotNullFromProvides(STRoomModule.INSTANCE.provideRetainedChartSettingsDataDao(st));
  }
}
