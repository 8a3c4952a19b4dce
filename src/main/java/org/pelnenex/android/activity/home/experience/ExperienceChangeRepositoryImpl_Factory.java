/*
 * Builds ExperienceChangeRepositoryImpl from a SharedPreferenceHelper and a LocaleManagerUtils.
 * create stores the two providers. Each get() pulls one instance from each provider and passes
 * them to newInstance, which calls the constructor with the helper first and the locale utilities
 * second. This factory caches no repository.
 */
package org.pelnenex.android.activity.home.experience;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ExperienceChangeRepositoryImpl_Factory implements Factory<ExperienceChangeRepositoryImpl> {
  private Provider<SharedPreferenceHelper> helperProvider;

  private Provider<LocaleManagerUtils> utilsProvider;

  public ExperienceChangeRepositoryImpl_Factory(Provider<SharedPreferenceHelper> helperProvider,
      Provider<LocaleManagerUtils> utilsProvider) {
    this.helperProvider = helperProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ExperienceChangeRepositoryImpl_Factory create(
      Provider<SharedPreferenceHelper> helperProvider, Provider<LocaleManagerUtils> utilsProvider) {
    return new ExperienceChangeRepositoryImpl_Factory(helperProvider, utilsProvider);
  }

  @Override
  public ExperienceChangeRepositoryImpl get() {
    // Both providers are queried on every call. Each get() therefore yields a new repository,
    // built from whatever the providers return at that moment.
    return newInstance(helperProvider.get(), utilsProvider.get());
  }

  public static ExperienceChangeRepositoryImpl newInstance(SharedPreferenceHelper helper,
      LocaleManagerUtils utils) {
    return new ExperienceChangeRepositoryImpl(helper, utils);
  }
}
