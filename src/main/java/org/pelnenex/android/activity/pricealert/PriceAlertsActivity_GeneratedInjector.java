/*
 * Hilt entry point in the activity component through which PriceAlertsActivity receives its
 * dependencies.
 */
package org.pelnenex.android.activity.pricealert;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PriceAlertsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PriceAlertsActivity_GeneratedInjector {
  void injectActivity(PriceAlertsActivity priceAlertsActivity);
}
