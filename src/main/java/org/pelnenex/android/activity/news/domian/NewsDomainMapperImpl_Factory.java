/*
 * Builds NewsDomainMapperImpl from a GeneralUtilsV2 and a MessageUtilsV2. get() resolves both
 * providers, general utilities first, and hands them to newInstance, which calls the constructor.
 * create builds the factory from the two providers.
 */
package org.pelnenex.android.activity.news.domian;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.MessageUtilsV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsDomainMapperImpl_Factory implements Factory<NewsDomainMapperImpl> {
  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<MessageUtilsV2> messageUtilsProvider;

  public NewsDomainMapperImpl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<MessageUtilsV2> messageUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.messageUtilsProvider = messageUtilsProvider;
  }

  @Override
  public NewsDomainMapperImpl get() {
    // Every call yields a separate mapper built from whatever objects the providers return at that
    // moment.
    return newInstance(generalUtilsProvider.get(), messageUtilsProvider.get());
  }

  public static NewsDomainMapperImpl_Factory create(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<MessageUtilsV2> messageUtilsProvider) {
    return new NewsDomainMapperImpl_Factory(generalUtilsProvider, messageUtilsProvider);
  }

  /**
   * Argument order matches the constructor: general utilities, then message utilities.
   */
  public static NewsDomainMapperImpl newInstance(GeneralUtilsV2 generalUtils,
      MessageUtilsV2 messageUtils) {
    return new NewsDomainMapperImpl(generalUtils, messageUtils);
  }
}
