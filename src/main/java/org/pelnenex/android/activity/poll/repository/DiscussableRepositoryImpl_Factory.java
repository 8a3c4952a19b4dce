/*
 * Dagger factory that builds a DiscussableRepositoryImpl. get() pulls a SharedPreferenceHelper
 * from its provider and hands it to newInstance, which calls the constructor directly. Nothing
 * here caches the result, so each get() call makes a new repository.
 */
package org.pelnenex.android.activity.poll.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscussableRepositoryImpl_Factory implements Factory<DiscussableRepositoryImpl> {
  private Provider<SharedPreferenceHelper> helperProvider;

  @Override
  public DiscussableRepositoryImpl get() {
    return newInstance(helperProvider.get());
  }

  public static DiscussableRepositoryImpl newInstance(SharedPreferenceHelper helper) {
    return new DiscussableRepositoryImpl(helper);
  }
}
