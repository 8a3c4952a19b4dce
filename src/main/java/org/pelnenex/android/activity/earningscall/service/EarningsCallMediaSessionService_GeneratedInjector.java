/*
 * Declares the inject method through which the service component fills the fields of an
 * EarningsCallMediaSessionService. @InstallIn places it in ServiceComponent.
 * Hilt_EarningsCallMediaSessionService casts its component to this type before injecting.
 */
package org.pelnenex.android.activity.earningscall.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EarningsCallMediaSessionService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface EarningsCallMediaSessionService_GeneratedInjector {
  void inject(EarningsCallMediaSessionService earningsCallMediaSessionService);
}
