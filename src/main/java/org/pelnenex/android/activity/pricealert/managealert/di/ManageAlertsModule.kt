package org.pelnenex.android.activity.pricealert.managealert.di

import dagger.hilt.InstallIn

/**
 * Hilt module for the manage-alerts feature; it declares no bindings.
 */
@dagger.Module
@InstallIn
abstract class ManageAlertsModule
