/*
 * Builds DraweeSpanUtilityImpl for Dagger from three providers: a Context, a GeneralUtilsV2 and a
 * MessageUtilsV2. Each get() call resolves all three from their providers and hands them to
 * newInstance, which calls the constructor. No instance is cached, so every call constructs a new
 * utility.
 */
package org.pelnenex.android.activity.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.MessageUtilsV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DraweeSpanUtilityImpl_Factory implements Factory<DraweeSpanUtilityImpl> {
  // The provider fields are assigned once in the constructor and read only in get().
  private Provider<Context> contextProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<MessageUtilsV2> messageUtilsProvider;

  public DraweeSpanUtilityImpl_Factory(Provider<Context> contextProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<MessageUtilsV2> messageUtilsProvider) {
    this.contextProvider = contextProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.messageUtilsProvider = messageUtilsProvider;
  }

  @Override
  public DraweeSpanUtilityImpl get() {
    // The dependencies are resolved in constructor parameter order: context, general utilities,
    // then message utilities.
    return newInstance(contextProvider.get(), generalUtilsProvider.get(), messageUtilsProvider.get());
  }

  // Static, so code holding all three dependencies can build the utility without providers.
  public static DraweeSpanUtilityImpl newInstance(Context context, GeneralUtilsV2 generalUtils,
      MessageUtilsV2 messageUtils) {
    return new DraweeSpanUtilityImpl(context, generalUtils, messageUtils);
  }
}
