package org.pelnenex.android.activity.symbol.root.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class SymbolNewsFragment_MembersInjector implements MembersInjector<SymbolNewsFragment> {
  public static void injectGeneralUtils(SymbolNewsFragment instance,
      GeneralUtilsV2 generalUtils) {
    // Writes the field directly, so generalUtils in SymbolNewsFragment must be visible to this
    // package.
    instance.generalUtils = generalUtils;
  }
}
