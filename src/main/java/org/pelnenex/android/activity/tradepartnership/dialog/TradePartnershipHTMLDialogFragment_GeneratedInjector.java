/*
 * Entry point that Hilt's fragment component implements, so the base class can inject fields into
 * TradePartnershipHTMLDialogFragment.
 */
package org.pelnenex.android.activity.tradepartnership.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component. injectFragment casts generatedComponent() to this type.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = TradePartnershipHTMLDialogFragment.class
)
@GeneratedEntryPoint
public interface TradePartnershipHTMLDialogFragment_GeneratedInjector {
    // Called once per fragment instance, from injectFragment.
    void inject(TradePartnershipHTMLDialogFragment fragment);
}
