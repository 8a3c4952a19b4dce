/*
 * Dagger factory that builds a SignOutRepositoryImpl from providers for the feature-flags DAO and
 * the feature-metadata DAO. The constructor only stores the two providers. Each get call pulls a
 * value from both and passes them to newInstance, which is the single place here that calls the
 * repository constructor.
 */
package org.pelnenex.android.activity.activity.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.persistence.room.dao.FeatureFlagsDataDao;
import org.pelnenex.android.activity.common.persistence.room.dao.FeatureMetaDataDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignOutRepositoryImpl_Factory implements Factory<SignOutRepositoryImpl> {
  private Provider<FeatureFlagsDataDao> featureFlagsDataDaoProvider;

  private Provider<FeatureMetaDataDao> featureMetaDataDaoProvider;

  public SignOutRepositoryImpl_Factory(Provider<FeatureFlagsDataDao> featureFlagsDataDaoProvider,
      Provider<FeatureMetaDataDao> featureMetaDataDaoProvider) {
    this.featureFlagsDataDaoProvider = featureFlagsDataDaoProvider;
    this.featureMetaDataDaoProvider = featureMetaDataDaoProvider;
  }

  @Override
  public SignOutRepositoryImpl get() {
    // Providers are resolved in argument order, feature-flags DAO first. This factory keeps no
    // cache, so any reuse of DAO instances comes from how the providers are scoped.
    return newInstance(featureFlagsDataDaoProvider.get(), featureMetaDataDaoProvider.get());
  }

  public static SignOutRepositoryImpl newInstance(FeatureFlagsDataDao featureFlagsDataDao,
      FeatureMetaDataDao featureMetaDataDao) {
    return new SignOutRepositoryImpl(featureFlagsDataDao, featureMetaDataDao);
  }
}
