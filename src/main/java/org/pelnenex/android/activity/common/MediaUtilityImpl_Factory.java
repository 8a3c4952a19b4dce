/*
 * Supplies MediaUtilityImpl objects built from an Android Context and a GeneralUtilsV2. get() asks
 * the context provider first and the utilities provider second, then builds through newInstance,
 * which callers holding both values can also use directly. The Context passed in is whichever one
 * the provider's binding yields.
 */
package org.pelnenex.android.activity.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaUtilityImpl_Factory implements Factory<MediaUtilityImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  public MediaUtilityImpl_Factory(Provider<Context> contextProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.contextProvider = contextProvider;
    this.generalUtilsProvider = generalUtilsProvider;
  }

  @Override
  public MediaUtilityImpl get() {
    return newInstance(contextProvider.get(), generalUtilsProvider.get());
  }

  public static MediaUtilityImpl newInstance(Context context, GeneralUtilsV2 generalUtils) {
    return new MediaUtilityImpl(context, generalUtils);
  }
}
