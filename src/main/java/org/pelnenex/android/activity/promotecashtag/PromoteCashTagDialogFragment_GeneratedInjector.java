/*
 * Declares the entry point that Hilt_PromoteCashTagDialogFragment casts its fragment component to,
 * calling inject on first attach to fill the fragment's dependencies.
 */
package org.pelnenex.android.activity.promotecashtag;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = PromoteCashTagDialogFragment.class
)
public interface PromoteCashTagDialogFragment_GeneratedInjector {
    void inject(PromoteCashTagDialogFragment promoteCashTagDialogFragment);
}
