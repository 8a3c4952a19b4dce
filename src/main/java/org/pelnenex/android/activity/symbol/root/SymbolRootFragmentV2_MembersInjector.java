/*
 * Fills the three injected fields of a SymbolRootFragmentV2 from providers passed to the
 * constructor. injectMembers takes one value from each provider, in the order general utilities,
 * socket, theme manager, and writes each value straight into its field through the static inject
 * methods, which can also be called on their own.
 */
package org.pelnenex.android.activity.symbol.root;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.theme.ThemeManager;

@DaggerGenerated
@QualifierMetadata
public final class SymbolRootFragmentV2_MembersInjector implements MembersInjector<SymbolRootFragmentV2> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  private final Provider<STSocketV3> socketProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SymbolRootFragmentV2_MembersInjector(Provider<GeneralUtilsV2> generalUtilsProvider, Provider<STSocketV3> socketProvider, Provider<ThemeManager> themeManagerProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.socketProvider = socketProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(SymbolRootFragmentV2 instance) {
    // Each get() is called at this point; whether it yields a new or a shared instance depends on
    // the provider's scope.
    injectGeneralUtils(instance, generalUtilsProvider.get());
    injectStSocketV3(instance, socketProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

    /**
     * Assigns the field directly, so generalUtils, stSocketV3 and themeManager cannot be private
     * in SymbolRootFragmentV2.
     */
    public static void injectGeneralUtils(SymbolRootFragmentV2 instance, GeneralUtilsV2 generalUtils) {
        instance.generalUtils = generalUtils;
    }

    public static void injectStSocketV3(SymbolRootFragmentV2 instance, STSocketV3 socket) {
        instance.stSocketV3 = socket;
    }

    public static void injectThemeManager(SymbolRootFragmentV2 instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
}
