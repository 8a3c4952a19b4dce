/*
 * Dagger factory that assembles PollMapperImpl from six collaborators: GeneralUtilsV2,
 * StreamMessageMapper, MessageUtilsV2, ThemeManager, SymbolUtilsV2 and DraweeSpanUtility. The
 * constructor is private, so factories come only from create, which takes the six providers in the
 * same order. get() resolves every provider and passes the results to newInstance, which forwards
 * them to the PollMapperImpl constructor.
 */
package org.pelnenex.android.activity.poll.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.StreamMessageMapper;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.util.DraweeSpanUtility;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollMapperImpl_Factory implements Factory<PollMapperImpl> {
  /**
   * There is one provider per constructor parameter, each assigned once by the constructor and
   * read only in get().
   */
  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<StreamMessageMapper> streamMessageMapperProvider;

  private Provider<MessageUtilsV2> messageUtilsProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<DraweeSpanUtility> draweeSpanUtilityProvider;

  private PollMapperImpl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<StreamMessageMapper> streamMessageMapperProvider,
      Provider<MessageUtilsV2> messageUtilsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<DraweeSpanUtility> draweeSpanUtilityProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.streamMessageMapperProvider = streamMessageMapperProvider;
    this.messageUtilsProvider = messageUtilsProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.draweeSpanUtilityProvider = draweeSpanUtilityProvider;
  }

  public static PollMapperImpl_Factory create(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<StreamMessageMapper> streamMessageMapperProvider,
      Provider<MessageUtilsV2> messageUtilsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<DraweeSpanUtility> draweeSpanUtilityProvider) {
    return new PollMapperImpl_Factory(generalUtilsProvider, streamMessageMapperProvider, messageUtilsProvider, themeManagerProvider, symbolUtilsProvider, draweeSpanUtilityProvider);
  }

  @Override
  public PollMapperImpl get() {
    // Providers are queried left to right on each call; if one throws, the providers after it are
    // not queried and no mapper is built. Example: a failure in themeManagerProvider means
    // symbolUtilsProvider and draweeSpanUtilityProvider are never asked.
    return newInstance(generalUtilsProvider.get(), streamMessageMapperProvider.get(), messageUtilsProvider.get(), themeManagerProvider.get(), symbolUtilsProvider.get(), draweeSpanUtilityProvider.get());
  }

  /**
   * Public and static so the mapper can be built from already-resolved objects without going
   * through providers.
   */
  public static PollMapperImpl newInstance(GeneralUtilsV2 generalUtilsV2,
      StreamMessageMapper streamMessageMapper, MessageUtilsV2 messageUtilsV2,
      ThemeManager themeManager, SymbolUtilsV2 symbolUtilsV2,
      DraweeSpanUtility draweeSpanUtility) {
    return new PollMapperImpl(generalUtilsV2, streamMessageMapper, messageUtilsV2, themeManager, symbolUtilsV2, draweeSpanUtility);
  }
}
