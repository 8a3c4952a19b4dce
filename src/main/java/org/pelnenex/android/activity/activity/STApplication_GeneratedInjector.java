/*
 * Entry point installed in the singleton component. Hilt_STApplication.inject casts the component
 * to this interface and calls injectSTApplication once to fill the application's fields.
 */
package org.pelnenex.android.activity.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = STApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface STApplication_GeneratedInjector {
  void injectSTApplication(STApplication sTApplication);
}
