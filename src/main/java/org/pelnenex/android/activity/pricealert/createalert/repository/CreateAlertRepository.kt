/*
 * Declares the suspend operations for loading alert settings and for creating an alert, both
 * returning untyped nullable results.
 */
package org.pelnenex.android.activity.pricealert.createalert.repository

import org.pelnenex.android.activity.pricealert.createalert.model.CreateAlertRequest

interface CreateAlertRepository {
    suspend fun getAlertSettings(): Any?
    suspend fun createAlert(createAlertRequest: CreateAlertRequest): Any?
}
