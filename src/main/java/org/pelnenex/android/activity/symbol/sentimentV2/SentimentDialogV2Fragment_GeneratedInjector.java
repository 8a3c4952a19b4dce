/*
 * Entry point installed in FragmentComponent; the Hilt dialog base casts its component to this
 * interface and calls inject to fill the dialog fragment's fields.
 */
package org.pelnenex.android.activity.symbol.sentimentV2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SentimentDialogV2Fragment.class)
public interface SentimentDialogV2Fragment_GeneratedInjector {
    void inject(SentimentDialogV2Fragment fragment);
}
