/*
 * Entry point installed in the fragment component; Hilt_WhyTrendingBottomDialogFragment casts its
 * component to this type and calls injectFragment to fill the fragment's members.
 */
package org.pelnenex.android.activity.symbol.whytrending;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WhyTrendingBottomDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WhyTrendingBottomDialogFragment_GeneratedInjector {
    void injectFragment(WhyTrendingBottomDialogFragment whyTrendingBottomDialogFragment);
}
