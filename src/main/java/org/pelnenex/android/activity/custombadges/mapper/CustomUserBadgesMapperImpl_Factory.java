/*
 * Builds CustomUserBadgesMapperImpl objects from a GeneralUtilsV2 held behind a provider. create
 * wraps the provider in a factory. Each later get() call fetches a GeneralUtilsV2 and passes it
 * through newInstance to the constructor.
 */
package org.pelnenex.android.activity.custombadges.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomUserBadgesMapperImpl_Factory implements Factory<CustomUserBadgesMapperImpl> {
  private Provider<GeneralUtilsV2> generalUtilsProvider;

  public CustomUserBadgesMapperImpl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
  }

  @Override
  public CustomUserBadgesMapperImpl get() {
    // The provider is asked on every call, so each mapper gets whatever instance the provider
    // returns at that moment.
    return newInstance(generalUtilsProvider.get());
  }

  public static CustomUserBadgesMapperImpl_Factory create(
      Provider<GeneralUtilsV2> generalUtilsProvider) {
    return new CustomUserBadgesMapperImpl_Factory(generalUtilsProvider);
  }

  public static CustomUserBadgesMapperImpl newInstance(GeneralUtilsV2 generalUtils) {
    return new CustomUserBadgesMapperImpl(generalUtils);
  }
}
