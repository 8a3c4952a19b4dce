/*
 * Fills a PromoteCashTagDialogFragment's generalUtils field with a GeneralUtilsV2 taken from a
 * provider.
 */
package org.pelnenex.android.activity.promotecashtag;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class PromoteCashTagDialogFragment_MembersInjector implements MembersInjector<PromoteCashTagDialogFragment> {
    @Override
    public void injectMembers(PromoteCashTagDialogFragment instance) {
        // Asks the provider on each call and passes the result to the static setter below.
        injectGeneralUtils(instance, generalUtilsProvider.get());
    }

    private Provider<GeneralUtilsV2> generalUtilsProvider;

    public static void injectGeneralUtils(PromoteCashTagDialogFragment instance,
                                          GeneralUtilsV2 generalUtils) {
        // Writes the field directly, so generalUtils must be reachable from this package and
        // cannot be private.
        instance.generalUtils = generalUtils;
    }
}
